package com.brireza.TripleFight.network.api;

/**
 * 缓存类型
 */
public enum CacheType {
    // 不缓存
    CT_Cache_No,
    // 以url为缓存键
    CT_Cache_Url,
    // 以url加POST参数为缓存键
    CT_Cache_Url_Post,
    // 以url为缓存键（POST参数不计入）
    CT_Cache_BaseUrl
}
