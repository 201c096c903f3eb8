package com.brireza.TripleFight.module.center.address;

import com.juxin.mumu.bean.net.ApiResponse;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One shipping address of the user, as listed by s/user/GetAddr ("addr" entries) and sent to
 * s/user/SetAddr. id is the server's address id, 0 for an address not saved yet.
 */
public class Address extends ApiResponse implements Serializable {
	private long id;
	private String phone;
	private String province;
	private String city;
	private String name;
	private String detail;

	public Address() {
	}

	public Address(long id, String phone, String province, String city, String name, String detail) {
		this.id = id;
		this.phone = phone;
		this.province = province;
		this.city = city;
		this.name = name;
		this.detail = detail;
	}

	public long getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	/**
	 * The receiver's name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * The street address.
	 */
	public String getDetail() {
		return detail;
	}

	@Override
	public void parseJson(String jsonStr) {
		JSONObject jb = this.getJsonObject(jsonStr);
		id = jb.optLong("addrid");
		phone = jb.optString("phone");
		province = jb.optString("province");
		city = jb.optString("city");
		name = jb.optString("username");
		detail = jb.optString("address");
	}
}
