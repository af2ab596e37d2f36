package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;

import dagger.MembersInjector;

/**
 * Sets userManager directly, so that field must stay non-private.
 */
public final class ChooseSubActivity_MembersInjector implements MembersInjector<ChooseSubActivity> {
	public static void injectUserManager(ChooseSubActivity instance, UserManager userManager) {
		instance.userManager = userManager;
	}
}
