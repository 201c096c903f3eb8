/*
 * Single-method callback that asks an address view to reload; SelectAddressRefresher implements
 * it.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

public interface AddressRefreshListener {

    /**
     * 刷新回调
     */
    void onRefresh();

}
