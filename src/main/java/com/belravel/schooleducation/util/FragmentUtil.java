/*
 * Wraps support-library fragment transactions that put a fragment into a container view by id:
 * replace with a back-stack entry, replace without one, or add on top.
 */
package com.belravel.schooleducation.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtil {

    public static void homeReplaceFragment(FragmentActivity activity, Fragment newFragment) {
    }

    public static void replaceFragment(FragmentActivity activity, Fragment newFragment, int replaceLayoutId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(replaceLayoutId, newFragment);
        // Recording the replace lets the back key undo it and bring back the previous fragment;
        // replaceFragmentNoBack leaves this step out.
        transaction.addToBackStack(null);
        // commit() only schedules the change, and it throws IllegalStateException if called after
        // the activity has saved its state.
        transaction.commit();
    }

    public static void replaceFragmentNoBack(FragmentActivity activity, Fragment newFragment, int replaceLayoutId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(replaceLayoutId, newFragment);
        transaction.commit();
    }

    public static void addFragment(FragmentActivity activity, Fragment newFragment, int replaceLayoutId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add keeps any fragment already in the container, so the new one is drawn over it.
        transaction.add(replaceLayoutId, newFragment);
        transaction.commit();
    }
}
