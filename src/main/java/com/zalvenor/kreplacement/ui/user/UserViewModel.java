/*
 * On construction, the view model fetches the DataHolder through Koin and reads its lazyValue at
 * once, failing right away if that value is null. getKoin supplies the instance that KoinComponent
 * lookups use.
 */
package com.zalvenor.kreplacement.ui.user;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import data.DataHolder;

import org.koin.core.component.KoinComponent;

import kotlin.jvm.internal.Intrinsics;

import app.transfer2.KoinServiceProvider;
import kotlin.LazyKt;

public final class UserViewModel extends ViewModel implements KoinComponent {

    public UserViewModel() {
        Intrinsics.checkNotNull(((DataHolder) LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new KoinServiceProvider(this, 24)
        ).getValue()).lazyValue.getValue());
    }

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.e.s();
    }
}
