/*
 * Read-only city code and name; toString returns the name, so an ArrayAdapter of entries shows the
 * city names.
 */
package com.brireza.TripleFight.third.address;

/**
 * 城市: code and name.
 */
public class CityEntry {
    private String code;
    private String name;

    public CityEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
