package com.bridaren.casttotv.data.local;

import E3.q_2;

import S0.i_2;
import S0.o_2;

import W0.b;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import database.AppDatabaseOpenCallback;

import dao.TvEntityDao;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile TvEntityDao dao;

    @Override
    public final i_2 d() {
        // Invalidation tracking covers the single table "tv", with no shadow tables or views.
        return new i_2(this, new HashMap(0), new HashMap(0), "tv");
    }

    @Override
    public final b e(S0.b databaseConfiguration) {
        // The two hash strings are checked against the schema stored on disk when the database
        // opens.
        o_2 roomOpenHelper = new o_2(databaseConfiguration, new AppDatabaseOpenCallback(this), "4ac07be4fdb0ac56de18c3c88018ecb3", "fc1b68bafd9c229d06bfe0b63c5f6b51");
        Context context = databaseConfiguration.b;
        // A null context in the configuration is rejected before the open helper factory is
        // called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return databaseConfiguration.a.m(new q_2(context, databaseConfiguration.c, roomOpenHelper, false));
    }

    @Override
    public final List f() {
        // No automatic migrations are registered.
        return Arrays.asList(new T0.a_2[0]);
    }

    @Override
    public final Set g() {
        return new HashSet();
    }

    @Override
    public final Map h() {
        HashMap hashMap = new HashMap();
        // TvEntityDao is declared with no type converters.
        hashMap.put(TvEntityDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final TvEntityDao getAdDao() {
        TvEntityDao tvEntityDao;
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new TvEntityDao(this);
            }
            tvEntityDao = this.dao;
        }
        return tvEntityDao;
    }
}
