/*
 * Sets the user manager on a ChooseSubActivity by assigning its package-visible field directly.
 */
package com.welritec.anybuddy.ui.activity.booking;

import com.welritec.anybuddy.manager.UserManager;

public final class ChooseSubActivity_MembersInjector {
	public static void injectUserManager(ChooseSubActivity instance, UserManager userManager) {
		instance.mUserManager = userManager;
	}
}
