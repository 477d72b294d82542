/*
 * Fluent holder around a HashSet of SocialNetwork that can be made only through create. add
 * ignores duplicates, and getNetworks returns the live set rather than a copy.
 */
package olx.com.delorean.settings;

import java.util.HashSet;

/**
 * Social networks set holder
 */
public class SocialNetworkSet {
    protected HashSet<SocialNetwork> networks = new HashSet<SocialNetwork>();

    private SocialNetworkSet() {

    }

    public static SocialNetworkSet create() {
        return new SocialNetworkSet();
    }

    public SocialNetworkSet add(SocialNetwork network) {
        networks.add(network);
        return this;
    }

    public HashSet<SocialNetwork> getNetworks() {
        return networks;
    }
}
