package com.welritec.anybuddy.network.models.booking;

/**
 * The user's membership of one center's club, with the discount it gives on bookings there.
 */
public class Member {

    private String centerId;
    private String centerName;
    private String memberId;
    private String memberFullName;
    private Discount discount;

    public String getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getMemberFullName() {
        return memberFullName;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * operation is "%" for a percentage off, anything else for a fixed amount in euros.
     */
    public static class Discount {

        private String operation;
        private int amount;

        public int getAmount() {
            return amount;
        }

        public String getOperation() {
            return operation;
        }
    }
}
