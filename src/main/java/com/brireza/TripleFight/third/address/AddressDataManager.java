/*
 * Turns province and city entries into PickerItem lists for the scroller pickers, through one
 * shared instance from getInstance. loadProvinces and loadCities each clear and refill their own
 * lists and return them. At the same time, provinceNames and cityNames collect the matching codes
 * at the same indexes, so a picker index maps straight to a code.
 */
package com.brireza.TripleFight.third.address;

import com.brireza.TripleFight.third.picker.PickerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * address data manager
 *
 */
public class AddressDataManager {
    public static AddressDataManager instance;

    /**
     * private constructor to prevent inherit
     */
    private AddressDataManager() {
        provinceNames = new ArrayList();
        cityNames = new ArrayList();
        unusedNames = new ArrayList();
    }

    /**
     * @return singleton instance
     */
    public static AddressDataManager getInstance() {
        if (instance == null) {
            instance = new AddressDataManager();
        }
        return instance;
    }

    public ArrayList provinceNames;

    public ArrayList getProvinceNames() {
        return provinceNames;
    }

    public ArrayList cityNames;
    public ArrayList unusedNames;
    private ArrayList provinceItems = new ArrayList<>();
    private ArrayList cityItems = new ArrayList();
    private ArrayList allItems = new ArrayList();


    /**
     * Returns the manager's own provinceItems list, not a new one, so each call refills the list a
     * picker already holds; an empty input leaves both lists empty.
     */
    public ArrayList loadProvinces(List list) {
        if (provinceNames.size() > 0)
            provinceNames.clear();
        if (provinceItems.size() > 0)
            provinceItems.clear();
        for (int i = 0; i < list.size(); i++) {
            provinceItems.add(new PickerItem(0,
                    ((AddressEntry) list.get(i)).getName()));
            provinceNames.add(((AddressEntry) list.get(i)).getCode());
        }
        return provinceItems;
    }

    /**
     * fatherCode must be a key of map; a missing key gives a null list, and list.toString()
     * throws. Example: a province code with three CityEntry values yields three items, and
     * cityNames holds their three codes at indexes 0 to 2.
     */
    public ArrayList loadCities(Map map, String fatherCode) {
        if (cityNames.size() > 0)
            cityNames.clear();
        if (cityItems.size() > 0)
            cityItems.clear();
        ArrayList arrayList = new ArrayList();
        List list = (List) map.get(fatherCode);
        System.out.println("city--->" + list.toString());
        for (int i = 0; i < list.size(); i++) {
            cityItems.add(new PickerItem(0,
                    ((CityEntry) list.get(i)).getName()));
            cityNames.add(((CityEntry) list.get(i)).getCode());
        }
        return cityItems;
    }

}
