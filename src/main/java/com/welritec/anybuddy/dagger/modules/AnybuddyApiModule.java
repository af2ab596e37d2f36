/*
 * Turns NetModule's two Retrofit instances into service interfaces through Retrofit.create, which
 * returns a proxy whose methods become HTTP calls on that instance's base URL and client. No
 * method here is scoped, so every injection creates a new proxy.
 */
package com.welritec.anybuddy.dagger.modules;

import com.welritec.anybuddy.network.services.BookingService;
import com.welritec.anybuddy.network.services.EmployeeService;
import com.welritec.anybuddy.network.services.EventService;
import com.welritec.anybuddy.network.services.UsersService;
import com.welritec.anybuddy.network.services.WalletVoucherService;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * The REST services. Booking, employee and wallet voucher services go through the booking
 * Retrofit; users and event services through the base one.
 */
@Module
public class AnybuddyApiModule {

    @Provides
    BookingService providesBookingService(@Named("booking") Retrofit retrofit) {
        return retrofit.create(BookingService.class);
    }

    @Provides
    EmployeeService providesEmployeeService(@Named("booking") Retrofit retrofit) {
        return retrofit.create(EmployeeService.class);
    }

    /**
     * With no qualifier, this parameter binds to NetModule.provideRetrofit, whose base URL is
     * R.string.api_base_url.
     */
    @Provides
    EventService providesEventService(Retrofit retrofit) {
        return retrofit.create(EventService.class);
    }

    @Provides
    UsersService providesUsersService(Retrofit retrofit) {
        return retrofit.create(UsersService.class);
    }

    @Provides
    WalletVoucherService providesWalletVoucherService(@Named("booking") Retrofit retrofit) {
        return retrofit.create(WalletVoucherService.class);
    }
}
