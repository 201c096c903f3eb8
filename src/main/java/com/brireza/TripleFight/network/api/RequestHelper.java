/*
 * Client-side gateway for images, voice clips and JSON API calls, plus a per-instance map of
 * business data. Image entry points build a sized or quality URL, then either give the ImageView
 * to Picasso or go through reqImgServer, which tries the memory cache, then the file cache, then
 * starts an ImageRequestTask. JSON calls fill a JsonRequestParams and go through reqServer, which
 * may deliver a cached copy first and still fetches from the network, around a single Response
 * object. Voice requests read the file cache and download only on a miss.
 */
package com.brireza.TripleFight.network.api;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.juxin.mumu.bean.cache.FileCache;
import com.juxin.mumu.bean.cache.MemoryCache;
import com.juxin.mumu.bean.net.DownloadListener;
import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.log.Logger;
import com.juxin.mumu.bean.util.BitmapUtil;
import com.juxin.mumu.bean.util.DensityUtil;
import com.juxin.mumu.bean.util.FileUtils;
import com.brireza.TripleFight.R;
import com.brireza.TripleFight.module.app.App;
import com.brireza.TripleFight.module.baseui.ImageBlur;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 接口请求辅助类
 */
public class RequestHelper {
	
	/**
	 * 数据缓存Map
	 */
	private HashMap dataStorage = new HashMap();
	
	/**
	 * 获取数据缓存，业务数据缓存
	 */
	public Object getDataStorage(String key) {
		// Returns null for a key never stored; the map belongs to this instance, so separate
		// helpers do not see each other's data.
		return dataStorage.get(key);
	}

	/**
	 * 缓存数据。业务数据缓存
	 */
	public void addDataStorage(String key, Object value) {
		dataStorage.put(key, value);
	}
	
	/**
	 * 异步请求头像图片
	 */
	public void reqUserHeadImage(ImageView imageView, String url) {
		// A null url skips resizing; reqImage then shows the default head and stops before any
		// load.
		if (null != url) {
			url = getImgSizeUrl(url, 120);
		}
		reqImage(imageView, url, R.drawable.default_head);
	}
	

	/**
	 * 异步请求头像图片
	 */
	public void reqUserHeadImage(ImageView imageView, String url, int size) {
		reqImage(imageView, getImgSizeUrl(url, size), R.drawable.default_head);
	}
	
	/**
	 * 异步请求头像图片（不显示默认图片）
	 */
	public void reqUserHeadImageNoDefault(ImageView imageView, String url) {
		// -1 means no placeholder: reqImage clears the view to a null bitmap while loading.
		reqImage(imageView, getImgSizeUrl(url, 120), -1);
	}

	/**
	 * 异步请求较大头像图片
	 */
	public void reqBigUserHeadImage(ImageView imageView, String url) {
		if (null != url) {
			url = getImgSizeUrl(url, 200);
		}
		reqImage(imageView, url, R.drawable.default_head);
	}

	/**
	 * 得到图片尺寸url
	 */
	public String getImgSizeUrl(String url, int size) {
		if (!TextUtils.isEmpty(url)) {
			String[] arr = url.split("\\.");
			String suf = arr.length > 0 ? arr[arr.length - 1] : "jpg";
			url = url + "@1e_" + size + "w_" + size + "h_1c_0i_1o_90Q_1x." + suf;
		}

		return url;
	}
	
	/**
	 * 按尺寸异步请求图片（不显示默认图片）
	 */
	public void reqImageBySizeNoDefault(ImageView imageView, String url, int size) {
		url = getImgSizeUrl(url, size);
		reqImage(imageView, url, -1);
	}

	/**
	 * 得到图片质量对应的url
	 */
	public String getImgQualityUrl(String url, int quality) {
		// Example: quality 80 appends "@h_1c_0i_1o_80Q_1x." and then the extension from
		// FileUtils.getExtension, which is given "jpg" as its fallback.
		url = url + "@h_1c_0i_1o_" + quality + "Q_1x." + FileUtils.getExtension(url, "jpg");
		return url;
	}
	
	/**
	 * 按尺寸异步请求图片（不显示默认图片）
	 */
	public void reqImageBySizeORNoDefault(ImageView imageView, String url, int size) {
		url = getImgSizeUrl(url, size);
		reqImage(imageView, url, -1);
	}

	/**
	 * 按限制宽度异步请求图片
	 */
	public void reqImageLimitWidth(ImageView imageView, String url, int size) {
		// An empty url still passes through reqImage so the view gets default_pic and a reset tag;
		// a real url, e.g. with size 300, gets "@300w_90Q_1x." plus its extension and the smaller
		// placeholder.
		if (TextUtils.isEmpty(url)) {
			reqImage(imageView, url, R.drawable.default_pic);
		} else {
			url = url + "@" + size + "w_90Q_1x." + FileUtils.getExtension(url, "jpg");
			reqImage(imageView, url, R.drawable.default_pic_small);
		}
	}
	
	/**
	 * 按限制宽度异步请求图片（不显示默认图片）
	 */
	public void reqImageLimitWidthNoDefaultImg(ImageView imageView, String url, int size) {
		// An empty url still shows the default_pic placeholder; only a real url loads without one.
		if (TextUtils.isEmpty(url)) {
			reqImage(imageView, url, R.drawable.default_pic);
		} else {
			url = url + "@" + size + "w_90Q_1x." + FileUtils.getExtension(url, "jpg");
			reqImage(imageView, url, -1);
		}
	}
	
	/**
	 * 异步请求不缓存图片
	 */
	public void reqImageNoCache(ImageView imageView, String url, int defaultResId) {
		if (imageView == null) return;

		// The tag is set before the empty check, so an empty url still replaces an earlier url's
		// claim on the view, but unlike reqImage the old picture stays on screen.
		imageView.setTag(url);
		if (TextUtils.isEmpty(url)) return;

		if (defaultResId != -1) {
			DensityUtil.setImageResource(imageView, defaultResId);
		} else {
			DensityUtil.setImageBitmap(imageView, null);
		}

		ImageRequestParams ireq = new ImageRequestParams(this);
		// CT_Cache_No makes reqImgServer skip both memory and file cache and go straight to the
		// download task.
		ireq.cacheType = CacheType.CT_Cache_No;
		ireq.url = url;
		ireq.imageView = imageView;

		reqImgServer(ireq);
	}
	
	/**
	 * 异步请求缓存图片（不显示默认图片）
	 */
	public void reqImageNoDefault(ImageView imageView, String url) {
		reqImage(imageView, url, -1);
	}
	
	/**
	 * 异步请求图片
	 */
	public void reqImage(String url, ResponseCallback callback, ResponseCallback cbEx) {
		ImageRequestParams ireq = new ImageRequestParams(this);
		// With no ImageView, a cache hit in reqImgServer calls callback on this thread and posts
		// cbEx through EventBus.
		ireq.cacheType = CacheType.CT_Cache_Url;
		ireq.url = url;
		ireq.callback = callback;
		ireq.uiCallback = cbEx;

		reqImgServer(ireq);
	}
	
	/**
	 * 异步请求图片
	 */
	public void reqImage(String url, int size, ResponseCallback callback, ResponseCallback cbEx) {
		ImageRequestParams ireq = new ImageRequestParams(this);
		ireq.cacheType = CacheType.CT_Cache_Url;
		ireq.url = getImgSizeUrl(url, size);
		ireq.callback = callback;
		ireq.uiCallback = cbEx;

		reqImgServer(ireq);
	}
	
	/**
	 * 异步请求图片
	 */
	public void reqImage(String url, int size, ResponseCallback callback) {
		url = getImgSizeUrl(url, size);
		// This path skips reqImgServer and its caches: Picasso loads into an ImageTargetListener,
		// which delivers the response to callback through EventBus.
		Picasso.with(App.appContext).load(url).into(new ImageTargetListener(this, callback));
	}
	
	/**
	 * 通过质量来请求图片
	 */
	public void reqImageByQuality(ImageView imageView, String url, int quality) {
		url = getImgQualityUrl(url, quality);
		reqImage(imageView, url, R.drawable.default_pic);
	}
	
	/**
	 * 异步请求图片(通过尺寸)
	 */
	public void reqImageBySize(ImageView imageView, String url, int size) {
		url = getImgSizeUrl(url, size);
		Log.d("_test", "reqImageBySize" + "  url = " + url);
		reqImage(imageView, url, R.drawable.default_pic);
	}
	
	/**
	 * 异步请求图片(通过尺寸)
	 */
	public void reqImageBySize(ImageView imageView, String url, int size, float radius) {
		url = getImgSizeUrl(url, size);
		// A radius here routes the load through reqImgServer, which blurs the bitmap and caches it
		// under its own key.
		reqImage(imageView, url, R.drawable.default_pic, radius);
	}

	/**
	 * 请求图片，未命中缓存时返回false
	 */
	public boolean reqAsynImage(String url, ResponseCallback callback) {
		ImageRequestParams ireq = new ImageRequestParams(this);
		ireq.cacheType = CacheType.CT_Cache_Url;
		ireq.url = url;
		ireq.callback = callback;
		ireq.uiCallback = null;
		// async makes reqImgServer return false after starting a download on a cache miss, so the
		// caller can tell the callback has not run yet; a hit returns true after the callback ran.
		ireq.async = true;

		return reqImgServer(ireq);
	}

	/**
	 * 异步请求图片
	 */
	public void reqImage(ImageView imageView, String url) {
		reqImage(imageView, url, R.drawable.default_pic);
	}

	/**
	 * 异步请求图片，使用缓存图片
	 */
	public void reqImage(ImageView imageView, String url, int defaultResId) {
		// Radius -1 selects the Picasso branch of the four-argument overload.
		reqImage(imageView, url, defaultResId, -1);
	}

	/**
	 * 异步请求图片，可以设置默认图片
	 */
	public void reqImage(ImageView imageView, String url, int defaultResId, float radius) {
		if (imageView == null) return;

		// reqImgServer draws a cached bitmap only while this tag still equals the url, so a view
		// rebound to a newer url is not overwritten.
		imageView.setTag(url);

		// The placeholder is set before the empty check, so an empty url leaves the default image,
		// or a blank view for -1.
		if (defaultResId != -1) {
			DensityUtil.setImageResource(imageView, defaultResId);
		} else {// 如果默认图为-1，则不用设置默认图了。
			DensityUtil.setImageBitmap(imageView, null);
		}

		if (TextUtils.isEmpty(url)) {
			return;
		}

		// Any radius of zero or more, including 0, goes through reqImgServer; only negative values
		// use Picasso.
		if (radius >= 0) {
			ImageRequestParams ireq = new ImageRequestParams(this);
			ireq.cacheType = CacheType.CT_Cache_Url;
			ireq.url = url;
			ireq.imageView = imageView;
			ireq.radius = radius;
			reqImgServer(ireq);
			return;
		}

		if (defaultResId == -1) {
			Picasso.with(App.appContext).load(url).noPlaceholder().noFade().into(imageView);
		} else {
			Picasso.with(App.serviceContext).load(url).placeholder(defaultResId).into(imageView);
		}
	}

	/**
	 * 请求图片，优先使用缓存
	 */
	public boolean reqImgServer(ImageRequestParams ireq) {
		CacheType ct = ireq.cacheType;
		final String url = ireq.url;
		String reqUrl = ireq.url;
		ImageView imgView = ireq.imageView;
		float radius = ireq.radius;

		// 如果有模糊操作，key就不一样了，存在内存的时候也不会和原始图片一起
		String key;
		if (radius >= 0) {
			// A blurred bitmap lives in memory under a separate key so it never replaces the plain
			// bitmap stored under the bare url.
			key = url + "radius";
		} else {
			key = url;
		}

		final Response response = new Response(null);
		response.setCacheKey(key);

		// 替换图片服务器地址
		String logUrl = reqUrl.replace("image2.imagehost.example", "image1.imagehost.example");

		// For cached types, the memory cache is tried first, then the file cached for the bare url
		// is decoded.
		if (CacheType.CT_Cache_No != ct) {

			Bitmap cache = MemoryCache.getInstance().get(key);
			if (null == cache) {

				// The file cache always holds the unblurred download, so it is looked up by url,
				// not by the blur key.
				Bitmap reqCache = BitmapUtil.decodeFile(FileCache.getCachePath(url));
				cache = reqCache;

				if (null != reqCache) {
					if (radius >= 0) {
						try {
							// 模糊处理
							cache = ImageBlur.blur(reqCache, (int) radius, false);

							MemoryCache.getInstance().put(key, cache);
							reqCache.recycle();// 这里的原始图片就没用了，所以需要销毁
						} catch (Throwable e) {
							cache = reqCache;
						}
					} else {
						MemoryCache.getInstance().put(key, reqCache);
					}
				}
				Logger.log("_url cache: " + logUrl);

			} else {
				Logger.log("_url cache memory: " + logUrl);
			}

			if (null != cache) {
				// When a view is given and its tag still matches, the bitmap is set directly and
				// no callback runs; with no view or a rebound view, the response goes to the
				// callbacks instead.
				if (null != imgView && url.equals(imgView.getTag()) && null != cache) {

					try {
						DensityUtil.setImageBitmap(imgView, cache);
					} catch (Throwable e) {
						Logger.error(e);
					}

					return true;

				} else {
					response.setOk();
					response.setFromCache(true);
					response.setBitmap(cache);

					if (null != ireq.callback) {
						// The plain callback runs on the calling thread; the UI callback is posted
						// through EventBus as an ImageCallbackTask.
						ireq.callback.onResponse(response);
					}

					if (null != ireq.uiCallback) {
						EventBus.getInstance().post(new ImageCallbackTask(this, ireq, response));
					}

					return true;
				}
			}
		}

		Logger.log("_url: " + logUrl);

		// Reached on a cache miss or for uncached types; the task gets logUrl, the address with
		// the image host substituted, together with the plain url and the memory key.
		RequestTask task = new ImageRequestTask(this, logUrl, null, ct, url, radius, key, response, ireq);

		task.setListener(new ImageRequestListener(this, imgView, url, ireq, response));

		task.execute();

		// True after any cache hit; after starting a download, true unless async was requested.
		return !ireq.async;
	}

	/**
	 * 异步请求语音
	 */
	public void reqVoice(String url, ResponseCallback callback, ResponseCallback cbEx) {
		VoiceRequestParams vreq = new VoiceRequestParams(this);
		vreq.cacheType = CacheType.CT_Cache_Url;
		vreq.url = url;
		vreq.uiCallback = cbEx;
		vreq.callback = callback;

		reqVoiceServer(vreq);
	}

	/**
	 * 请求语音，优先使用缓存
	 */
	public boolean reqVoiceServer(VoiceRequestParams vreq) {
		CacheType ct = vreq.cacheType;
		final String url = vreq.url;
		String reqUrl = vreq.url;
		ResponseCallback cbEx = vreq.uiCallback;
		ResponseCallback callback = vreq.callback;

		final Response response = new Response(null);
		response.setCacheKey(url);

		String cache = null;
		if (CacheType.CT_Cache_No != ct) {
			cache = FileCache.read(url);
			// Voice data is read from the file cache as text, and an empty or null string counts
			// as a miss; a hit calls both callbacks on this thread, cbEx included, and starts no
			// download.
			if (!TextUtils.isEmpty(cache)) {
				response.setOk();
				response.setFromCache(true);
				response.setContent(cache);

				Logger.log("_cache_uid: " + App.uid);
				Logger.log("_cache_url: " + url);
				Logger.log("_cache_content: " + cache);

				if (null != callback) {
					callback.onResponse(response);
				}
				if (null != cbEx) {
					cbEx.onResponse(response);
				}
				return true;
			}
		}

		// Only reached on a miss: the plain callback goes to the task, the UI callback to
		// VoiceResultListener; url and reqUrl are the same string here.
		RequestTask task = new VoiceRequestTask(this, reqUrl, null, ct, url, reqUrl, response, callback);
		task.setListener(new VoiceResultListener(this, cbEx, response));
		task.execute();

		// Returns true both for a cache hit and for a started download.
		return true;
	}

	/**
	 * 从服务器获取数据
	 */
	public void reqGetAndCache(ApiEndpoint api, HashMap params, ResponseCallback cb, ResponseCallback cbEx) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.urlParams = params;
		jreq.uiCallback = cbEx;
		jreq.callback = cb;
		jreq.cacheType = CacheType.CT_Cache_Url;

		reqServer(jreq);
	}

	public void reqGetNoCache(ApiEndpoint api, ResponseCallback callback) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.urlParams = null;
		jreq.uiCallback = null;
		jreq.callback = callback;
		jreq.cacheType = CacheType.CT_Cache_No;

		reqServer(jreq);
		
	}
	
	/**
	 * 从服务器获取数据，不缓存，无参数
	 */
	public void reqGetNoCache(ApiEndpoint api, ResponseCallback callback, ResponseCallback cbEx) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.urlParams = null;
		jreq.uiCallback = cbEx;
		jreq.callback = callback;
		jreq.cacheType = CacheType.CT_Cache_No;

		reqServer(jreq);
	}

	/**
	 * 从服务器获取数据，不缓存
	 */
	public void reqGetNoCache(ApiEndpoint api, HashMap params, ResponseCallback cb) {
		// The caller's cb is passed in the UI-callback slot, so it is called by
		// RequestErrorListener on success rather than by JsonRequestTask.
		reqGetNoCache(api, params, null, cb);
	}

	public void reqGetNoCache(ApiEndpoint api, HashMap params, ResponseCallback cb, ResponseCallback cbEx) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.urlParams = params;
		jreq.uiCallback = cbEx;
		jreq.callback = cb;
		jreq.cacheType = CacheType.CT_Cache_No;

		reqServer(jreq);
	}
	
	/**
	 * 从服务器获取数据
	 */
	public void reqGetAndCache(ApiEndpoint api) {
		// With no callbacks, the only effect is that an accepted response is written to the file
		// cache.
		reqGetAndCache(api, null, null, null);
	}

	/**
	 * 从服务器获取数据
	 */
	public void reqGetAndCache(ApiEndpoint api, HashMap params, ResponseCallback cb) {
		// As in the no-cache overload, cb fills the UI-callback slot, so a cache hit reaches it
		// through EventBus.
		reqGetAndCache(api, params, null, cb);
	}

	/**
	 * 从服务器获取数据，使用POST请求，缓存键包含POST参数
	 */
	public void reqPostAndCache(ApiEndpoint api, Map p, ResponseCallback cb, ResponseCallback cbEx) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.postParams = p;
		jreq.uiCallback = cbEx;
		jreq.callback = cb;
		// The cache key is the URL followed by the post parameters as JSON, e.g. p {"page" → "2"}
		// gives the key url + {"page":"2"}.
		jreq.cacheType = CacheType.CT_Cache_Url_Post;

		reqServer(jreq);
	}

	/**
	 * 从服务器获取数据，使用POST请求
	 */
	public void reqPostAndCacheEx(ApiEndpoint api, Map p, ResponseCallback cb, ResponseCallback cbEx) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.postParams = p;
		jreq.uiCallback = cbEx;
		jreq.callback = cb;
		// CT_Cache_BaseUrl keys the cache by the URL alone, so posts with different parameters
		// read and write one entry.
		jreq.cacheType = CacheType.CT_Cache_BaseUrl;

		reqServer(jreq);
	}

	/**
	 * 从服务器获取数据，使用POST请求
	 */
	public void reqPostNoCache(ApiEndpoint api, Map p, ResponseCallback cb, ResponseCallback cbEx) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.postParams = p;
		jreq.uiCallback = cbEx;
		jreq.callback = cb;
		jreq.cacheType = CacheType.CT_Cache_No;

		reqServer(jreq);
	}

	/**
	 * 从服务器获取数据
	 */
	public boolean reqServer(JsonRequestParams jreq) {
		ApiEndpoint api = jreq.api;
		Map p = jreq.postParams;
		Map pf = jreq.files;
		Map params = jreq.urlParams;
		ResponseCallback cbEx = jreq.uiCallback;
		CacheType ct = jreq.cacheType;
		ResponseCallback callback = jreq.callback;

		final Response response = new Response(api);

		String reqUrl = null;
		String url;
		// Without URL params the endpoint's fixed URL is used; otherwise api.buildUrl folds them
		// in.
		if (null == params) {
			reqUrl = api.getUrl();
		} else {
			reqUrl = api.buildUrl(params);
		}

		// If building the JSON throws NullPointerException, the cache key falls back to the bare
		// URL.
		if (CacheType.CT_Cache_Url_Post == ct && null != p) {

			try {
				url = reqUrl + new JSONObject(p).toString();
			} catch (NullPointerException e) {
				Logger.error(e);
				url = reqUrl;
			}

		} else {
			url = reqUrl;
		}

		// A null URL ends the call before any callback runs, returning false.
		if (null == reqUrl) return false;

		response.setCacheKey(url);

		// When logged out and the endpoint requires auth, any cached copy is deleted and nothing
		// is fetched or delivered; callers learn of it only from the false return value.
		if (!App.loggedIn && api.getRequireAuth()) {
			if (CacheType.CT_Cache_No != ct) {
				FileCache.remove(url);
			}
			return false;
		}

		boolean fromNetwork = true;
		// A cache hit serves the plain callback on this thread and posts the UI callback, yet the
		// request still goes out; fromNetwork false then stops the listener from reporting a later
		// failure.
		if (CacheType.CT_Cache_No != ct) {
			String cache = FileCache.read(url);
			if (null != cache) {
				fromNetwork = false;

				response.setOk();
				response.setFromCache(true);
				response.parseJson(cache);

				Logger.log(api + "_cache_uid: " + App.uid);
				Logger.log(api + "_cache_url: " + url);
				Logger.log(api + "_cache_content: " + cache);

				if (null != callback) {
					callback.onResponse(response);
				}

				if (null != cbEx) {
					EventBus.getInstance().post(new CacheCallbackTask(this, cbEx, response));
				}
			}
		}

		Logger.log(api + "_url: " + reqUrl);

		// callback goes to the task, which calls it on a result, and again to the listener for
		// failures; cbEx goes only to the listener.
		BaseRequest task = new JsonRequestTask(this, reqUrl, p, pf, api, response, ct, url, callback);
		task.setListener(new RequestErrorListener(this, cbEx, response, fromNetwork, callback));
		task.execute();

		return true;
	}

	public void uploadFile(ApiEndpoint api, Map p, Map f, ResponseCallback cb, ResponseCallback cbEx) {
		JsonRequestParams jreq = new JsonRequestParams(this);
		jreq.api = api;
		jreq.postParams = p;
		jreq.files = f;
		jreq.uiCallback = cbEx;
		jreq.callback = cb;
		jreq.cacheType = CacheType.CT_Cache_No;

		reqServer(jreq);
	}
	
	public void delCache(String url) {
		// For JSON requests this key is the cache key reqServer built: the URL, or the URL plus
		// the post JSON.
		FileCache.remove(url);
	}

	public void uploadImage(ApiEndpoint api, Map p, Map f, ResponseCallback callback, ResponseCallback cbEx) {
		Map ff = new HashMap();
		for (Map.Entry<String, File> e : ((Map<String, File>) f).entrySet()) {
			// Each source file is compressed to a new path and an empty result becomes an
			// empty-path File; UploadCallback deletes these compressed copies after the response,
			// and the originals are left in place.
			String out = BitmapUtil.compressImage(e.getValue().getPath());
			File file;
			if (TextUtils.isEmpty(out)) {
				file = new File("");
			} else {
				file = new File(out);
			}
			ff.put("file_name", file);
		}

		uploadFile(api, p, ff, new UploadCallback(this, callback, ff), cbEx);
	}
	
	public void downloadFile(String url, String key, final DownloadListener dl) {
		FileDownloadTask t = new FileDownloadTask();
		t.start(url, key, dl);
		t.execute();
	}
	
	/**
	 * Each call builds its own FileDownloadTask; this variant passes a file name and a true flag
	 * to configure before execute.
	 */
	public void downloadAndCacheFile(String url, String key, String name, final DownloadListener dl) {
		FileDownloadTask task = new FileDownloadTask();
		task.configure(url, key, name, dl, true);
		task.execute();
	}
}
