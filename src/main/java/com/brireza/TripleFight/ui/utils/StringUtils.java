package com.brireza.TripleFight.ui.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
	
	/**
	 * 去除字符串中的中文字符
	 * @param str 字符串
	 */
	public static String removeChinese(String str){		
		// The range covers the common CJK ideographs; anything outside it, including Chinese
		// punctuation, is kept.
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");    
        Matcher m = p.matcher(str);    
        return m.replaceAll("");
    } 	
    
    public static String toUnicodeEscape(String text){ 
        char[] utfBytes = text.toCharArray(); 
        String unicodeBytes = ""; 
        for (int i = 0; i < utfBytes.length; i++) { 
                String hexB = Integer.toHexString(utfBytes[i]); 
                // 补足4位十六进制
                while (hexB.length() < 4){ 
                        hexB = "0" + hexB; 
                } 
                unicodeBytes = unicodeBytes + "\\u" + hexB; 
        } 
        return unicodeBytes; 
    }     
}
