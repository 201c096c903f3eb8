/*
 * Read-only pair of a province code and its name, both kept as given.
 */
package com.brireza.TripleFight.third.address;

/**
 * 省份: code and name.
 */
public class AddressEntry {
    private String code;
    private String name;

    public AddressEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
