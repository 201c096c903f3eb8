/*
 * Static helpers behind the update flow. They fetch the current library and resource version
 * numbers from the server, and store and read the local copies under the external files dir. They
 * also unpack downloaded zips, post JSON reports, build thumbnail URLs and locate the native
 * library file. A missing local version reads as -1 and a failed server query yields 0.
 */
package com.brireza.TripleFight;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import com.brireza.TripleFight.module.setting.AppConstants;

public class GameUtils {
	
	public static String getDeviceModel(Context ctx)
	{
		return android.os.Build.MODEL;
	}
 
	public static String getWifiIp(Context ctx)
	{
	   WifiManager wifiMgr=(WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
	   WifiInfo  wifiInfo = wifiMgr.getConnectionInfo();
	   int ip = wifiInfo . getIpAddress();
	   // The int holds the first octet in its lowest byte, so 0x04030201 prints as 1.2.3.4.
	   return (ip&0xff) + "." + (ip>>8&0xff) + "." + (ip>>16&0xff) + "." + (ip>>24&0xff);
	}
	
	
	/**
	 * Sends a GET with both channels appended as query values, parses the first response line as
	 * JSON and returns its integer version field. Any failure, including an empty or non-JSON body
	 * or a missing field, is caught and returns 0. The connection is disconnected either way.
	 */
	public static int fetchResVersion(Context ctx,String mainChannel, String childChannel)
	{
		int version = 0;
		try {
			String url = AppConstants.gameHost + "Public/GetResourceVersion?reqId=1";
			url += "&mainChannel=" + mainChannel;
			url += "&childChannel="+ childChannel;
			Log.d("version", "version url: " + url);
			
			URL realUrl = new URL(url); 
			HttpURLConnection connection = (HttpURLConnection)realUrl.openConnection();
			try {
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("GET");
			connection.connect();
			InputStreamReader in = new InputStreamReader(connection.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;
			inputLine = buffer.readLine();
			
			JSONObject jsonObj = new JSONObject(inputLine);
			version = jsonObj.getInt("version");
			} finally {
			connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return version;		
	}
	
	/**
	 * Same request and parsing as fetchResVersion, against the library-version endpoint; also
	 * returns 0 on any failure.
	 */
	public static int fetchLibVersion(Context ctx,String mainChannel, String childChannel)
	{
		int version = 0;
		try {
			String url = AppConstants.gameHost + "Public/GetLibVersion?reqId=1";
			url += "&mainChannel=" + mainChannel;
			url += "&childChannel="+ childChannel;
			Log.d("version", "version url: " + url);
			
			URL realUrl = new URL(url); 
			HttpURLConnection connection = (HttpURLConnection)realUrl.openConnection();
			try {
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setRequestMethod("GET");
			connection.connect();
			InputStreamReader in = new InputStreamReader(connection.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;
			inputLine = buffer.readLine();
			
			JSONObject jsonObj = new JSONObject(inputLine);
			version = jsonObj.getInt("version");
			} finally {
			connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return version;		
	}
	
	/**
	 * Replaces the contents of version/xiaoxiaole_v.txt under the external files dir, creating the
	 * version folder first if it is absent.
	 */
	public static void saveResVersion(Context ctx,int version) throws IOException
	{
		String path=ctx.getExternalFilesDir(null) +"/version";
		File destDir = new File(path);
		if(!destDir.exists())
			destDir.mkdir();
		
		File vFile=new File(path+"/xiaoxiaole_v.txt");
    	FileOutputStream versionFile=new FileOutputStream(vFile);
    	OutputStreamWriter writer=new OutputStreamWriter(versionFile);
    	// the version is stored as a single char and read back with read()
    	writer.write(version);
    	writer.flush();
    	writer.close();
    	versionFile.close();
	}

	/**
	 * Same as saveResVersion but writes version/lib_v.txt, the file readLibVersion reads.
	 */
	public static void saveLibVersion(Context ctx,int version) throws IOException
	{
		String path=ctx.getExternalFilesDir(null) +"/version";
		File destDir = new File(path);
		if(!destDir.exists())
			destDir.mkdir();
		File vFile=new File(path+"/lib_v.txt");
    	FileOutputStream versionFile=new FileOutputStream(vFile);
    	OutputStreamWriter writer=new OutputStreamWriter(versionFile);
    	// the version is stored as a single char and read back with read()
    	writer.write(version);
    	writer.flush();
    	writer.close();
    	versionFile.close();
	}

	/**
	 * Returns the first char of the resource version file, or -1 when the file is absent, empty or
	 * unreadable. Any server version of 0 or more therefore compares as newer.
	 */
	public static int readResVersion(Context ctx)
	{
		int table=-1;
		String path=ctx.getExternalFilesDir(null) +"/version/xiaoxiaole_v.txt";
		
		File input=new File(path);
		if(input.exists())
		{
			try {
				FileInputStream versionFile=new FileInputStream(input);
				InputStreamReader reader=new InputStreamReader(versionFile);
				table=reader.read();
				reader.close();
				versionFile.close();
			} catch (Exception e) {
				Log.e("version", "read local version error");
			}
		}
		
		return table;
	}

	/**
	 * Reads lib_v.txt like readResVersion, but returns -1 whenever the native library file is
	 * missing. A surviving version file alone therefore never counts as installed.
	 */
	public static int readLibVersion(Context ctx)
	{
		int table=-1;
		String path=ctx.getExternalFilesDir(null) +"/version/lib_v.txt";	
		File input=new File(path);
		if(input.exists())
		{
			try {
				FileInputStream versionFile=new FileInputStream(input);
				InputStreamReader reader=new InputStreamReader(versionFile);
				table=reader.read();
				reader.close();
				versionFile.close();
			} catch (Exception e) {
				Log.e("version", "read local version error");
			}
		}
		
		if(isLibInstalled(ctx))
			return table;
		else
			return -1;
	}
	
	public static String getDeviceId2(Context ctx)
	{
		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	/**
	 * Extracts each zip entry under dest, creating folders as needed and overwriting existing
	 * files. Every path first passes resolveEntry, so an entry leading outside dest aborts with an
	 * IOException, and entries already written stay in place. The zip stream is closed even on
	 * failure.
	 */
	public static void unzip(String source, String dest)throws IOException
	{
		ZipInputStream Zin=new ZipInputStream(new FileInputStream(source));//输入源zip路径
		String Parent=dest; //输出路径（文件夹目录）
		File Fout=null;
		ZipEntry entry;

		try {
		while((entry = Zin.getNextEntry())!=null)
 
		 {
			String overEntryName = entry.getName();
			if (entry.isDirectory()){
				// Directory entry names end with a slash, so "assets/" becomes "assets".
				String name = overEntryName.substring(0, overEntryName.length()-1);
				File dir = resolveEntry(Parent, name);
				dir.mkdirs();
			}else{
				Fout=resolveEntry(Parent, overEntryName);
				Fout.getParentFile().mkdirs();
				Fout.createNewFile();
				FileOutputStream out=new FileOutputStream(Fout);
				try {
 			    
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at the end of the current entry, not the whole zip, so this loop
				// copies exactly one entry.
				while((len=Zin.read(buf))!=-1)
 
				{
					out.write(buf, 0, len);
					out.flush();
 				 
				}
				} finally {
				out.close();
				}
 			    
			}
		}
		} finally {
		Zin.close();
		}
	}
	
	/**
	 * Compares canonical paths, so ".." parts and symlinks are resolved before the check. The
	 * result must be the parent itself or lie beneath it, otherwise this throws. Appending the
	 * separator keeps a sibling such as "gamerun2" from passing as inside "gamerun".
	 */
	private static File resolveEntry(String parent, String name) throws IOException
	{
		File target = new File(parent + File.separator + name);
		String basePath = new File(parent).getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator))
			throw new IOException("zip entry outside target folder: " + name);
		return target;
	}
	
	/**
	 * Empties parent depth-first, deleting each subfolder after its contents, while parent itself
	 * is kept. A null listing, as for a missing folder or a plain file, makes a call a no-op.
	 * Delete failures are ignored.
	 */
	static public void deleteRecursively(File parent) 
	{
		
	    File[] files = parent.listFiles(); 
	    if(files!=null) {
	    for (File file : files) { 
	        if (file.isDirectory()) { 
	        	deleteRecursively(file);
	            try {
					file.delete();
				} catch (Exception e) {
				}
	        } 
	        else { 
	            if(file.exists()) { 
	            	deleteRecursively(file);	 
	            	try {
	            		file.delete();
					} catch (Exception e) {
					}              
	            } 
	        } 
	    }
	    }
	}
	
	/**
	 * Posts the object as a UTF-8 JSON body, then reads the whole response and logs it joined
	 * without line breaks. Nothing is returned and errors are only printed, so callers cannot tell
	 * whether the post arrived.
	 */
	public static void postJson(String requestUrl,JSONObject jsonObj)
	{ 
	    try { 
	        String json = jsonObj.toString();  
	        URL url = new URL(requestUrl);  
	        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();  
	        try {
	        httpURLConnection.setDoInput(true);  
	        httpURLConnection.setDoOutput(true);  
	        httpURLConnection.setRequestMethod("POST");  
	        httpURLConnection.setUseCaches(false);   
	        httpURLConnection.setInstanceFollowRedirects(true); 	      
	        httpURLConnection.setRequestProperty("Content-Type", "application/json");
	        httpURLConnection.connect();  
	  
	        DataOutputStream out = new DataOutputStream(httpURLConnection.getOutputStream());  
	        byte [] bytes = json.getBytes("utf-8");  
	        out.write(bytes, 0, bytes.length);  
	        out.flush();  
	        out.close();  

	        BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
	        String lines = "";  
	        for (String line = reader.readLine(); line != null; line = reader.readLine()) {  
	            lines += line;  
	            System.out.println(line);  
	        }  
	        reader.close();  
	        Log.d("url", "url return: " + lines);
	        } finally {
	        httpURLConnection.disconnect();  
	        }
	    } catch (Exception e) {  
			e.printStackTrace(); 
	    }  
	}
	
	/**
	 * 为图片地址追加正方形缩略图参数（宽高均为 size），后缀沿用原图后缀，无后缀时用 jpg。
	 */
	static public String buildThumbnailUrl(String url, int size)
	{
		if(!TextUtils.isEmpty(url))
		{
			String[] tokens = url.substring(url.lastIndexOf('/') + 1).split("\\.");
			String ext = "jpg";
			if(tokens.length > 1)
				ext = tokens[tokens.length-1];
			url = url + "@1e_" + size +"w_" + size +"h_1c_0i_1o_90Q_1x." + ext;
		}
		return url;		
	}
	
	/**
	 * SoUnzipTask extracts into this same libs folder, so the library is found here only if the
	 * zip holds it at its top level under this name.
	 */
	static public String getLibPath(Context ctx)
	{
		File destDir = ctx.getDir("libs", Context.MODE_PRIVATE);
		return destDir.getAbsolutePath() + "/libcocos2djs.so";
	}
	
	static public boolean isLibInstalled(Context ctx)
	{
		return new File(getLibPath(ctx)).exists(); 
	}
}
