/*
 * Immutable value that holds a user's membership tier, login flag, optional expiry date and
 * expired-day count, and defines equality, hashing and a readable string over all four. The
 * shorter constructors fill in a null date and zero days by delegating to the full constructor.
 * The five-argument constructor and copy use a bitmask in which each set bit means "use the
 * default" or "keep the source's field". copy also checks that the resulting status is non-null
 * before it builds the new instance.
 */
package unnamed;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * MembershipInfo contains the current membership details of user.
 * <p>
 * isLogged: true if user logged in; otherwise false.
 * expireDate: the expiration date of the membership, may be null.
 */
public final class MembershipInfo {

    /**
     * equals compares the tier with ==, and hashCode calls its hashCode directly.
     */
    public final SubscriptionTier status;

    // true if user logged in; otherwise false.
    public final boolean isLoggedIn;

    // the expiration date of the membership, may be null.
    public final Date expireDate;

    // days since the membership expired.
    public final int expiredDays;

    public MembershipInfo(SubscriptionTier tier, boolean isLoggedIn, Date expireDate, int expiredDays) {
        this.status = tier;
        this.isLoggedIn = isLoggedIn;
        this.expireDate = expireDate;
        this.expiredDays = expiredDays;
    }

    public MembershipInfo(SubscriptionTier status, boolean isLoggedIn) {
        this(status, isLoggedIn, null, 0);
    }

    public MembershipInfo(SubscriptionTier status, boolean isLoggedIn, Date expireDate) {
        this(status, isLoggedIn, expireDate, 0);
    }

    /**
     * Bit 4 of mask swaps the given expireDate for null, and expiredDays is always 0. For example,
     * mask 4 gives a null date, while mask 0 keeps the date passed in.
     */
    public MembershipInfo(SubscriptionTier status, boolean isLoggedIn, Date expireDate, int mask, int marker) {
        this(status, isLoggedIn, (mask & 4) != 0 ? null : expireDate, 0);
    }


    /**
     * Each set bit keeps the source's field instead of the argument: 1 for status, 2 for
     * isLoggedIn, 4 for expireDate and 8 for expiredDays. For example, mask 13 (1+4+8) takes only
     * the new isLoggedIn. A null status that is left after the merge throws.
     */
    public static MembershipInfo copy(MembershipInfo info, SubscriptionTier status, boolean isLoggedIn, Date expireDate, int expiredDays, int mask) {
        if ((mask & 1) != 0) {
            status = info.status;
        }
        if ((mask & 2) != 0) {
            isLoggedIn = info.isLoggedIn;
        }
        if ((mask & 4) != 0) {
            expireDate = info.expireDate;
        }
        if ((mask & 8) != 0) {
            expiredDays = info.expiredDays;
        }
        Intrinsics.checkNotNullParameter(status, "status");
        return new MembershipInfo(status, isLoggedIn, expireDate, expiredDays);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof MembershipInfo)) {
            return false;
        }
        MembershipInfo other2 = (MembershipInfo) other;
        SubscriptionTier otherStatus = other2.status;
        if (this.status != otherStatus) return false;
        if (this.isLoggedIn != other2.isLoggedIn) return false;
        // This is a null-safe comparison, so two null dates count as equal.
        if (!Intrinsics.areEqual(this.expireDate, other2.expireDate)) return false;
        if (this.expiredDays != other2.expiredDays) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31 in the order status, isLoggedIn, expireDate
        // (null adds 0), expiredDays, so it covers the same fields as equals.
        int result = (status.hashCode() * 31 + Boolean.hashCode(isLoggedIn)) * 31;
        result = (result + (expireDate == null ? 0 : expireDate.hashCode())) * 31;
        return Integer.hashCode(expiredDays) + result;
    }

    @Override
    public String toString() {
        return "MembershipInfo(status=" + this.status + ", isLoggedIn=" + this.isLoggedIn + ", expireDate=" + this.expireDate + ", expiredDays=" + this.expiredDays + ")";
    }
}
