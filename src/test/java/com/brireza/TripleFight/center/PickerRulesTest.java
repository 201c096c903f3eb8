package com.brireza.TripleFight.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brireza.TripleFight.third.address.AddressData;
import com.brireza.TripleFight.third.address.AddressEntry;
import com.brireza.TripleFight.third.address.CityEntry;
import com.brireza.TripleFight.third.picker.ScrollerNumberPicker;
import com.brireza.TripleFight.ui.personalcenter.main.CenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The profile's pickers: their ranges and defaults, and the city list following the province. */
public class PickerRulesTest extends CenterTestBase {

    /**
     * Finds a view by its id name and casts it; the cast fails if the view is not a
     * ScrollerNumberPicker.
     */
    ScrollerNumberPicker wheel(String id) {
        return (ScrollerNumberPicker) device.find(id);
    }

    @Test
    public void rangesAndDefaults() throws Exception {
        startLoggedIn();
        step("tap user_level_badge_owner");
        assertTrue(until(() -> device.top() instanceof CenterActivity));

        // ages 18 to 70, starting at 18; a drag past the end stops at 70
        step("tap age_row");
        // The list size counts both ends: 70 - 18 + 1 = 53 ages.
        assertEquals(53, wheel("wp_picker").getListSize());
        assertEquals("18岁", wheel("wp_picker").getSelectedItem().getText());
        // Sixty places from 18 would go past the last index, 52, so the wheel stops at 70.
        drag("wp_picker", 60);
        assertEquals("70岁", wheel("wp_picker").getSelectedItem().getText());
        step("tap tv_confirm");
        assertTrue(until(() -> user.age == 70));

        // 男 then 女, starting at 男 (sent as 1)
        user.sex = 2;
        step("tap gender_row");
        assertEquals(2, wheel("wp_picker").getListSize());
        assertEquals("男", wheel("wp_picker").getSelectedItem().getText());
        step("tap tv_confirm");
        assertTrue(until(() -> user.sex == 1));

        // provinces in order without 不限, starting at the first; the cities are the chosen province's
        List<AddressEntry> provinces = new ArrayList<>();
        // Leaves out the entry coded 000000, which the province wheel does not list, so the sizes
        // and first names match the wheel.
        for (Object o : AddressData.getProvinces()) if (!"000000".equals(((AddressEntry) o).getCode())) provinces.add((AddressEntry) o);
        step("tap address_row");
        assertEquals(provinces.size(), wheel("address_province_picker").getListSize());
        assertEquals(provinces.get(0).getName(), wheel("address_province_picker").getSelectedItem().getText());
        assertEquals(cities(provinces.get(0)).get(0), wheel("address_city_picker").getSelectedItem().getText());
        // Moving one place selects the second province, and the city wheel is rebuilt from that
        // province's list, so its size and first entry both change.
        drag("address_province_picker", 1);
        List<String> second = cities(provinces.get(1));
        assertEquals(second.size(), wheel("address_city_picker").getListSize());
        assertEquals(second.get(0), wheel("address_city_picker").getSelectedItem().getText());
        step("tap address_ok");
        assertTrue(until(() -> provinces.get(1).getName().equals(user.province) && second.get(0).equals(user.city)));
    }

    /**
     * Returns a province's city names in the data's order, looked up by the province code; if the
     * code has no entry, the loop over null throws NullPointerException.
     */
    static List<String> cities(AddressEntry province) {
        List<String> names = new ArrayList<>();
        for (Object c : (List<?>) AddressData.getCities().get(province.getCode())) names.add(((CityEntry) c).getName());
        return names;
    }
}
