/*
 * Inflates the welcome layout's generated binding and checks that its fields are the very views of
 * the inflated tree. The login button must be the one found by id and be visible, and the fragment
 * container must be a direct child of the root.
 */
package com.welritec.anybuddy.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.welritec.anybuddy.R;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AndroidJUnit4.class)
public class BindingInflateTest {

    @Test
    public void welcomeLayoutBindsEveryViewItLooksUp() {
        // The application context is wrapped with the app theme so that the layout inflates with
        // its themed attributes resolved.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        ActivityWelcomeBinding binding = ActivityWelcomeBinding.inflate(inflater);

        assertSame(binding.loginButton, binding.getRoot().findViewById(R.id.loginButton));
        assertEquals(View.VISIBLE, binding.loginButton.getVisibility());
        assertSame(binding.getRoot(), binding.welcomeLoginFragmentContainer.getParent());
    }
}
