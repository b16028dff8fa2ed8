package com.prirarex.rainbowstone.widgets.countryPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * One letter group of the country picker: the countries whose name starts with that letter
 * (CountryPickerDialog builds them, CountryAdapterItem shows each as a nested list).
 */
public class CountrySection {
    private List<Country> countries = new ArrayList<>();

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public List<Country> getCountry() {
        return countries;
    }
}
