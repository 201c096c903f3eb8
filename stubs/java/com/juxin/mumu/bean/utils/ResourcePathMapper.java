// Stand-in for the maker's framework (com.juxin.*): renames the entries of a zip as ZipUtil
// unpacks them. Written from its callers.
package com.juxin.mumu.bean.utils;

public interface ResourcePathMapper {

    String mapResourcePath(String path);
}
