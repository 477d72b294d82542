package olx.com.delorean.domain.repository;

/**
 * Repository to store experiments variants
 */
public interface ExperimentsVariantRepository {

    /**
     * Sets the variant of an given experiment
     *
     * @param name    the name of the experiment
     * @param variant variant of the given experiment
     */
    void setExperimentVariant(String name, String variant);

    /**
     * Obtains the variant of the selected experiment
     *
     * @param name           the name of the experiment we want the variant
     * @param defaultVariant the variant that will be return if there is no variant set on the repository
     * @return the variant assign to the experiment if exist, in other case the default variant
     */
    String getExperimentVariant(String name, String defaultVariant);

    /**
     * Removes all of the stored experiments variants
     */
    void clearExperimentVariants();

}
