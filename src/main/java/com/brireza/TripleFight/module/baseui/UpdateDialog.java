package com.brireza.TripleFight.module.baseui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.juxin.mumu.bean.net.DownloadListener;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.download.DownloadManager2;

/**
 * New-version dialog: title, package size and change notes. "立即更新" downloads the apk, shows the
 * progress on the button and opens the installer when done. A forced update has no cancel and
 * cannot be dismissed.
 */
public class UpdateDialog extends BaseDialogFragmentPanel implements ViewReadyListener, View.OnClickListener, DownloadListener {
	private boolean force;
	private String size;
	private String title;
	private String summary;
	private String url;
	private TextView confirmView;

	public UpdateDialog() {
		setContent(R.layout.dialog_appupdate, this);
	}

	/**
	 * forceUpdate 1 means the update must be taken.
	 */
	public void setUpdateInfo(int forceUpdate, String size, String title, String summary, String url) {
		this.force = forceUpdate == 1;
		this.size = size;
		this.title = title;
		this.summary = summary;
		this.url = url;
		setCancelable(!force);
	}

	@Override
	public void onViewReady(View view) {
		((TextView) view.findViewById(R.id.update_title)).setText(title);
		((TextView) view.findViewById(R.id.update_size)).setText(size);
		((TextView) view.findViewById(R.id.update_summary)).setText(summary);
		confirmView = (TextView) view.findViewById(R.id.update_confirm);
		confirmView.setOnClickListener(this);
		View cancelView = view.findViewById(R.id.update_cancel);
		cancelView.setVisibility(force ? View.GONE : View.VISIBLE);
		cancelView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.update_confirm:
			confirmView.setEnabled(false);
			DownloadManager2.getInstance().downloadApk(url, "TripleFight.apk", this);
			break;
		case R.id.update_cancel:
			dismiss();
			break;
		}
	}

	@Override
	public void onStart(String url, String filePath) {
		confirmView.setText("正在下载");
	}

	@Override
	public void onProgress(String url, int percent, long size) {
		confirmView.setText("正在下载 " + percent + "%");
	}

	/**
	 * errorCode 0: the apk is at filePath and the installer opens; otherwise the button is back.
	 */
	@Override
	public void onResult(String url, String filePath, int errorCode) {
		confirmView.setEnabled(true);
		if (errorCode != 0) {
			confirmView.setText("下载失败，重试");
			return;
		}
		confirmView.setText("立即安装");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		confirmView.getContext().startActivity(intent);
		if (!force) {
			dismiss();
		}
	}
}
