/*
 * On success builds a male and a female SmilePackData from the same FaceInfoResponse and stores
 * both on the owner, then puts the response's images under the smile key of allImgs before calling
 * startUpdateSmileImg.
 */
package com.brireza.TripleFight.module.msgview.emoticon;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;

/**
 * 表情加载接口
 */
class SmilePackCallback implements ResponseCallback {
	final MsgViewModule owner;
	SmilePackCallback(MsgViewModule owner) {
		this.owner=owner;
	}
	@Override
	public void onResponse(Response response) {
		if(response.isSuccess()){
			FaceInfoResponse faceInfo=(FaceInfoResponse)response.getData();
			
			SmilePackData smilePacks_man=new SmilePackData(faceInfo, true);
			owner.smilePacks_man=smilePacks_man;
			
			SmilePackData smilePacks_woman=new SmilePackData(faceInfo, false);
			owner.smilePacks_woman=smilePacks_woman;
			
			owner.allImgs.put("smile", faceInfo.getAllImages());
			owner.startUpdateSmileImg();
		}
	}
}
