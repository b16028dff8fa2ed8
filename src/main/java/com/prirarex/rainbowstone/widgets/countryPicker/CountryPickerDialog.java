/*
 * Bottom-anchored dialog that lists countries grouped by first character and filters them as the
 * user types. onCreateView loads every country into allCountries and copies it into
 * filteredCountries. Then collectLetters and buildSections derive the letters and sections from
 * filteredCountries and hand both to the adapter. Each text change refilters and repeats the same
 * two calls, in that order, because buildSections takes the letters collectLetters produced. The
 * returned lists are the dialog's own fields, cleared and refilled each pass, so the adapter
 * always receives the same list objects. The listener given to newInstance becomes the adapter's
 * callback.
 */
package com.prirarex.rainbowstone.widgets.countryPicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

import java.util.ArrayList;
import java.util.List;

import repository.LanguageRepository;

public class CountryPickerDialog extends DialogFragment {


    /**
     * Full country list; the search filter reads it and never changes it, so deleting query text
     * widens results again.
     */
    public final ArrayList<Country> allCountries = new ArrayList<>();
    /**
     * Countries matching the current query; both collectLetters and buildSections read it, so it
     * must be refreshed before they run.
     */
    public final ArrayList<Country> filteredCountries = new ArrayList<>();
    /**
     * Distinct first characters in order of first appearance, not sorted.
     */
    public final ArrayList<String> sectionLetters = new ArrayList<>();
    /**
     * One section per entry of sectionLetters, in the same order.
     */
    public final ArrayList<CountrySection> sections = new ArrayList<>();
    /**
     * Set only by newInstance; with the plain constructor it stays null and null is passed to
     * setCallback.
     */
    public PickCountryCallback listener;
    public Window window;


    // creates a dialog that reports picks to the given listener
    public static CountryPickerDialog newInstance(PickCountryCallback aListener) {
        CountryPickerDialog aCountryPicker = new CountryPickerDialog();

        aCountryPicker.listener = aListener;

        return aCountryPicker;
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    // builds a list of sections for given section letters
    public final ArrayList<CountrySection> buildSections(ArrayList<String> aSectionLetters) {
        // Clearing the shared list means every earlier returned reference sees the new content.
        // Example: letters ["A","B"] over Albania, Algeria, Belgium gives section A with two
        // countries and B with one.
        sections.clear();

        for (int i = 0; i < aSectionLetters.size(); i++) {
            String aLetter = aSectionLetters.get(i);
            CountrySection aSection = new CountrySection();
            List<Country> aOfSections = new ArrayList<>();

            for (int alpha = 0; alpha < filteredCountries.size(); alpha++) {
                // Takes the first character; an empty name would make substring(0, 1) throw.
                String scannedLetter = filteredCountries.get(alpha).name.substring(0, 1);
                // Exact, case-sensitive match, so "a" and "A" would form separate sections.
                if (aLetter.equals(scannedLetter)) {
                    aOfSections.add(filteredCountries.get(alpha));
                }
            }

            aSection.setCountries(aOfSections);
            sections.add(aSection);
        }

        return sections;
    }

    // collects all unique country beginning letters
    public final ArrayList<String> collectLetters() {
        // Order follows the list: Chad, Albania, Cuba yields ["C","A"].
        sectionLetters.clear();

        for (int i = 0; i < filteredCountries.size(); i++) {
            String aCountryLetter = filteredCountries.get(i).name.substring(0, 1);

            if (!containsLetter(aCountryLetter)) {
                sectionLetters.add(aCountryLetter);
            }
        }

        return sectionLetters;
    }

    // returns true if section letters contain the given letter
    public final boolean containsLetter(String aLetter) {
        // Linear scan with equals; an empty list returns false, so the first letter is always
        // added.
        for (int i = 0; i < sectionLetters.size(); i++) {
            if (sectionLetters.get(i).equals(aLetter)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog aInternalDialog = super.onCreateDialog(savedInstanceState);
        window = aInternalDialog.getWindow();
        // requestFeature has to run before content is added, which is why it sits here rather than
        // in onStart.
        if (window != null)
            window.requestFeature(Window.FEATURE_NO_TITLE);

        return aInternalDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aView = inflater.inflate(R.layout.layout_country_picker, container, false);
        MaterialTextView aTitle = aView.findViewById(R.id.textSelectCountryCode);
        aTitle.setText(LanguageRepository.INSTANCE.formatResource(R.string.selectCountryCode));
        AppCompatEditText aSearchEdittext = aView.findViewById(R.id.searchEdittext);
        aSearchEdittext.setHint(LanguageRepository.INSTANCE.formatResource(R.string.searchPlaceholder));
        ImageView aCloseDialogButton = aView.findViewById(R.id.imageCloseButton);
        aCloseDialogButton.setOnClickListener(this::onCloseClicked);
        //populate country list data

        RecyclerView aRecyclerView = aView.findViewById(R.id.rvCountries);

        // Clearing first stops the list from doubling if the view is created again for the same
        // dialog instance.
        allCountries.clear();
        allCountries.addAll(Country.getAll());

        // The initial view shows every country, since nothing has been typed yet.
        filteredCountries.clear();
        filteredCountries.addAll(allCountries);

        //prepare adapter
        final CountryAdapterItem aAdapter = new CountryAdapterItem(getContext());
        aAdapter.setCallback(listener);

        ArrayList<String> aSectionLetters = collectLetters();
        ArrayList<CountrySection> aSections = buildSections(aSectionLetters);


        // dump data into adapter
        aRecyclerView.setAdapter(aAdapter);

        // set layout manager
        aRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        aAdapter.updateData(aSectionLetters, aSections);

        //update data depending on search query
        aSearchEdittext.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable arg0) {
                //get text
                String aSearchText = arg0.toString();

                // add matching countries to filtered list
                filteredCountries.clear();
                for (Country aCountry : allCountries) {
                    // Matches case-insensitively on the name, or on the code's String.valueOf
                    // form; "ger" matches Algeria and Niger, and an empty query matches every
                    // country because contains("") is true.
                    if (aCountry.name.toLowerCase().contains(aSearchText.toLowerCase()) || String.valueOf(aCountry.code).contains(aSearchText.toLowerCase())) {
                        filteredCountries.add(aCountry);
                    }
                }

                // redraw list
                ArrayList<String> aCollectedLetters = collectLetters();
                // Same letters-then-sections order as the initial fill, since sections are built
                // from the freshly collected letters.
                ArrayList<CountrySection> aRecalculatedSections = buildSections(aCollectedLetters);
                aAdapter.updateData(aCollectedLetters, aRecalculatedSections);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        return aView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so its window is fetched again here for sizing.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.DialogAnimation);

        WindowManager.LayoutParams aLayoutParams = window.getAttributes();
        aLayoutParams.gravity = Gravity.BOTTOM;

        // Width is the full screen width in pixels.
        aLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Raw pixels, not density-scaled: a 2400-pixel-tall screen gives 2220, leaving a 180-pixel
        // gap above the bottom-anchored dialog.
        aLayoutParams.height = getResources().getDisplayMetrics().heightPixels - 180;
        // The edited attributes take effect only once written back here.
        window.setAttributes(aLayoutParams);
    }
}
