/*
 * Connects AddressRefreshListener to SelectAddressFragment, so each onRefresh call reloads through
 * the fragment's refresh method.
 */
package com.brireza.TripleFight.ui.personalcenter.myaddress;

class SelectAddressRefresher  implements AddressRefreshListener {
    final SelectAddressFragment fragment;
    SelectAddressRefresher(SelectAddressFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
