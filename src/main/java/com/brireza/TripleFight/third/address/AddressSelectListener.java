/*
 * Receives a chosen address; the shown callers pass the province, then the city.
 */
package com.brireza.TripleFight.third.address;

public interface AddressSelectListener {
	void onAddressSelected(String... data);
}
