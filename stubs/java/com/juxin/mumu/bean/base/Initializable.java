// Stand-in for the maker's framework (com.juxin.*): a module that the registry initialises once
// after creating it. Written from its callers.
package com.juxin.mumu.bean.base;

public interface Initializable {

    void init();
}
