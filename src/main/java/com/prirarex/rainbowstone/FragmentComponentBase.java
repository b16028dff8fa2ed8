/*
 * Combines Hilt's fragment component, its default view-model factory entry point and the home
 * fragment's injector, declaring nothing itself.
 */
package com.prirarex.rainbowstone;

import com.prirarex.rainbowstone.ui.fragment.HomeFragmentInjector;

public abstract class FragmentComponentBase implements HomeFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
