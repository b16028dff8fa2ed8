/*
 * Holds the list of countries shown by the picker, read from the locale.json asset. load parses
 * each JSON entry into a Country whose display name is the Chinese name when the device language
 * is "zh" and the English name otherwise, then sorts the list by English name. getAll hands out
 * copies, and destroy empties the list.
 */
package com.prirarex.rainbowstone.widgets.countryPicker;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Country {

    private static final String TAG = Country.class.getSimpleName();

    /**
     * Shared by every caller, and stays empty until load runs.
     */
    private static ArrayList<Country> countries = new ArrayList<>();

    public int code;
    public String en; // english
    public String zh; // chinese
    public String name;
    public String locale;

    public Country(int code, String en, String zh, String name, String locale) {
        this.code = code;
        this.en = en;
        this.zh = zh;
        this.name = name;
        this.locale = locale;
    }

    @Override
    public String toString() {
        return "Country{" +
                "code=" + code +
                ", name='" + en + "'" +
                ", name='" + zh + "'" +
                ", name='" + name + "'" +
                ", locale='" + locale + "'" +
                '}';
    }

    public static ArrayList<Country> getAll() {
        // Returns a copy, so callers that sort or edit their list leave the shared one intact.
        return new ArrayList<>(countries);
    }

    public static void load(Context ctx) throws IOException, JSONException {
        // A fresh list is assigned before reading, so if opening or parsing throws, the shared
        // list is left empty or holds only the entries added before the failure.
        countries = new ArrayList<>();

        BufferedReader br = new BufferedReader(new InputStreamReader(ctx.getResources().getAssets().open("locale.json")));
        String line;
        StringBuilder sb = new StringBuilder();
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        br.close();

        JSONArray ja = new JSONArray(sb.toString());
        boolean inChina = ctx.getResources().getConfiguration().locale.getLanguage().equals("zh");

        JSONObject jo;
        for (int i = 0; i < ja.length(); i++) {
            jo = ja.getJSONObject(i);
            countries.add(new Country(jo.getInt("code"),
                    jo.getString("en"),
                    jo.getString("zh"),
                    inChina ? jo.getString("zh") : jo.getString("en"),
                    jo.getString("locale")));
        }
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country o1, Country o2) {
                // Sorting uses en even when name shows zh, so on a Chinese-language device the
                // visible names follow English alphabetical order.
                return Collator.getInstance(Locale.US).compare(o1.en, o2.en);
            }
        });
    }

    public static void destroy() {
        countries.clear();
    }

    @Override
    public int hashCode() {
        return code;
    }
}
