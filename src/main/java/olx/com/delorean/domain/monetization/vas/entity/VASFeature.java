/*
 * Serializable entities that describe a value-added feature and an ad's monetization state. The
 * outer class holds a feature's code and name. AdMonetizable holds an ad's pending, current and
 * last packages together with its limits, and derives its active, expired, pending and free or
 * paid limit checks from whether those fields are present. AdPackageInfo holds the name, duration
 * and expiration text of one package.
 */
package olx.com.delorean.domain.monetization.vas.entity;

import java.io.Serializable;

import olx.com.delorean.domain.entity.KeepNamingFormat;
import olx.com.delorean.domain.monetization.listings.entity.LimitsDetails;

public class VASFeature implements Serializable {
    /**
     * The serial version is the hash of the class name, and each nested class uses its own name
     * the same way. Renaming or moving a class breaks deserialization of stored instances.
     */
    static final long serialVersionUID = VASFeature.class.getName().hashCode();

    protected String code;
    protected String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static class AdMonetizable implements Serializable {
        static final long serialVersionUID = AdMonetizable.class.getName().hashCode();

        @KeepNamingFormat
        protected long adId;
        @KeepNamingFormat
        protected boolean isMonetizable;
        @KeepNamingFormat
        protected AdPackageInfo pendingPackage;
        @KeepNamingFormat
        protected AdPackageInfo currentPackage;
        @KeepNamingFormat
        protected AdPackageInfo currentProduct;
        @KeepNamingFormat
        protected AdPackageInfo lastPackage;
        @KeepNamingFormat
        protected long stateId;
        @KeepNamingFormat
        protected long cityId;

        /**
         * Can be null. Each limit method below treats null as no limit available, and the day
         * count as 0.
         */
        protected LimitsDetails limits;

        public long getAdId() {
            return adId;
        }

        public boolean isMonetizable() {
            return isMonetizable;
        }

        public AdPackageInfo getPendingPackage() {
            return pendingPackage;
        }

        /**
         * currentProduct takes precedence. currentPackage is returned only when currentProduct is
         * null, and this also decides isActive.
         */
        public AdPackageInfo getCurrentPackage() {
            return currentProduct != null ? currentProduct : currentPackage;
        }

        public AdPackageInfo getLastPackage() {
            return lastPackage;
        }

        public long getStateId() {
            return stateId;
        }

        public void setStateId(long stateId) {
            this.stateId = stateId;
        }

        public long getCityId() {
            return cityId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        /**
         * The three state checks only test whether a field is present, so an ad can be active,
         * expired and pending at the same time.
         */
        public boolean isActive() {
            return getCurrentPackage() != null;
        }

        public boolean isExpired() {
            return getLastPackage() != null;
        }

        public boolean isPending() {
            return getPendingPackage() != null;
        }

        public LimitsDetails getLimits() {
            return limits;
        }

        public boolean hasFreeLimitAvailable(){
            return limits != null && limits.isFreeLimitAvailable();
        }

        /**
         * Returns 0 when limits is null, which looks the same as a real count of zero days.
         */
        public int getNextFreeLimitAvailableDays(){
            return limits !=null ? limits.getNextFreeAdDays() : 0;
        }

        public boolean hasPaidLimitAvailable() {
            return limits != null &&  limits.isPaidLimitAvailable();
        }
    }

    public static class AdPackageInfo implements Serializable {
        static final long serialVersionUID = AdPackageInfo.class.getName().hashCode();

        @KeepNamingFormat
        protected String packageName;
        /**
         * A primitive int, so a missing value reads as 0 rather than null.
         */
        protected int duration;
        @KeepNamingFormat
        protected String expirationDate;

        public String getPackageName() {
            return packageName;
        }

        public int getDuration() {
            return duration;
        }

        public String getExpirationDate() {
            return expirationDate;
        }
    }
}
