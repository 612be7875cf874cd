package com.zalvenor.kreplacement.ui.user;

import androidx.lifecycle.ViewModel;

import runtime.Checks;

import lazy.LazyThreadSafetyMode;

import di.KoinContext;

import data.DataHolder;

import component.KoinContextOwner;

import compat.TypeChecks;

import app.transfer2.KoinServiceProvider;

public final class UserViewModel extends ViewModel implements KoinContextOwner {

    public UserViewModel() {
        // The provider is wrapped in a synchronized lazy, and its value and inner lazy value are
        // both forced here.
        TypeChecks.check(((DataHolder) Checks.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new KoinServiceProvider(this, 24)
        ).getValue()).lazyValue.getValue());
        // Construction always ends with a NullPointerException
        throw null;
    }

    /**
     * Returns the same storage that UserFragment reads its URL properties from.
     */
    @Override
    public final KoinContext getStorage() {
        return com.bumptech.glide.e.s();
    }
}
