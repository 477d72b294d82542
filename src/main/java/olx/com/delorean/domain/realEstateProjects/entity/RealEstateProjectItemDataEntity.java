/*
 * Gson-mapped, Serializable data for one real-estate project: display strings, images, builder,
 * amenities, unit types, banks, authorities, location and prices. Several Java field names differ
 * from their JSON keys, so renaming a field keeps parsing working, but editing an annotation
 * changes which key is read. Only getReraIdList adds behaviour. Every other accessor reads or
 * writes its field directly, so absent keys leave lists and objects null and numbers 0. Java
 * serialization of an instance also reaches every nested entity held in these fields.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RealEstateProjectItemDataEntity implements Serializable {

    /**
     * Stays 0 when the key is absent, so 0 cannot be told apart from a missing id.
     */
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "projectDisplayInfo")
    private List<String> projectDisplayInfo;
    /**
     * Filled from the JSON key "availableUnits" and read as a string, not a number.
     */
    @SerializedName(value = "availableUnits")
    private String availableUnitsDisplayValue;
    /**
     * Filled from the key "images"; the same image type also backs projectLogoImage.
     */
    @SerializedName(value = "images")
    private ArrayList<ProjectImagesEntity> imagesList;
    /**
     * Filled from the key "builderInfo".
     */
    @SerializedName(value = "builderInfo")
    private BuilderInformationEntity builderInformation;
    /**
     * Only this list is filled from "amenities"; realEstateProjectAmenitiesDataEntity below is a
     * separate field.
     */
    @SerializedName(value = "amenities")
    private List<AmenitiesEntity> amenities;
    @SerializedName(value = "disclaimer")
    private String disclaimer;
    @SerializedName(value = "specifications")
    private String specifications;
    @SerializedName(value = "highlights")
    private HighlightsEntity highlights;
    /**
     * Filled from the key "unitTypes".
     */
    @SerializedName(value = "unitTypes")
    private ArrayList<UnitTypesEntity> unitsList;
    /**
     * Filled from the key "approvedBanks".
     */
    @SerializedName(value = "approvedBanks")
    private ArrayList<BanksEntity> banksList;
    @SerializedName(value = "authorities")
    private ArrayList<ApprovingAuthorityEntity> authorities;
    /**
     * A single LocationEntity, despite the plural key.
     */
    @SerializedName(value = "locations")
    private LocationEntity locations;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "parameters")
    private ArrayList<ProjectParametersEntity> parameters;

    /**
     * Filled from the key "projectLogo"; it holds one image rather than a list.
     */
    @SerializedName(value = "projectLogo")
    private ProjectImagesEntity projectLogoImage;

    /**
     * Filled from the key "reraIds"; read it through getReraIdList, which never returns null.
     */
    @SerializedName(value = "reraIds")
    private ArrayList<String> reraIdList;

    /**
     * Filled from the key "displayOrder"; it is held apart from parameters, with its own entry
     * type.
     */
    @SerializedName(value = "displayOrder")
    private ArrayList<ProjectParametersDisplayOrderEntity> parametersDisplayOrder;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName(value = "lastUpdatedDate")
    private String lastUpdatedDate;

    /**
     * Whole numbers here, while UnitEntity holds its prices as strings. priceRange is a separate
     * string that nothing here derives from these two.
     */
    @SerializedName(value = "minPrice")
    private int minPrice;

    @SerializedName(value = "maxPrice")
    private int maxPrice;

    @SerializedName(value = "priceRange")
    private String priceRange;

    /**
     * Has no SerializedName, so Gson matches it by its field name under the default naming policy;
     * the setter is the other way to fill it.
     */
    private RealEstateProjectAmenitiesDataEntity realEstateProjectAmenitiesDataEntity;

    /**
     * Filled from the key "url".
     */
    @SerializedName(value = "url")
    private String projectUrl;

    public String getAvailableUnitsDisplayValue() {
        return availableUnitsDisplayValue;
    }

    public void setAvailableUnitsDisplayValue(String availableUnitsDisplayValue) {
        this.availableUnitsDisplayValue = availableUnitsDisplayValue;
    }

    public BuilderInformationEntity getBuilderInformation() {
        return builderInformation;
    }

    public void setBuilderInformation(BuilderInformationEntity builderInformation) {
        this.builderInformation = builderInformation;
    }

    public List<AmenitiesEntity> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<AmenitiesEntity> amenities) {
        this.amenities = amenities;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public HighlightsEntity getHighlights() {
        return highlights;
    }

    public void setHighlights(HighlightsEntity highlights) {
        this.highlights = highlights;
    }

    public ArrayList<UnitTypesEntity> getUnitsList() {
        return unitsList;
    }

    public void setUnitsList(ArrayList<UnitTypesEntity> unitsList) {
        this.unitsList = unitsList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getProjectDisplayInfo() {
        return projectDisplayInfo;
    }

    public void setProjectDisplayInfo(List<String> projectDisplayInfo) {
        this.projectDisplayInfo = projectDisplayInfo;
    }

    public ArrayList<BanksEntity> getBanksList() {
        return banksList;
    }

    public void setBanksList(ArrayList<BanksEntity> banksList) {
        this.banksList = banksList;
    }

    public ArrayList<ApprovingAuthorityEntity> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(ArrayList<ApprovingAuthorityEntity> authorities) {
        this.authorities = authorities;
    }

    public LocationEntity getLocations() {
        return locations;
    }

    public void setLocations(LocationEntity locations) {
        this.locations = locations;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ProjectImagesEntity> getImagesList() {
        return imagesList;
    }

    public void setImagesList(ArrayList<ProjectImagesEntity> imagesList) {
        this.imagesList = imagesList;
    }

    public ArrayList<ProjectParametersEntity> getParameters() {
        return parameters;
    }

    public void setParameters(ArrayList<ProjectParametersEntity> parameters) {
        this.parameters = parameters;
    }

    public ProjectImagesEntity getProjectLogoImage() {
        return projectLogoImage;
    }

    public void setProjectLogoImage(ProjectImagesEntity projectLogoImage) {
        this.projectLogoImage = projectLogoImage;
    }

    /**
     * When the field is null, a new empty list is returned without being stored, so adding to it
     * leaves the entity unchanged. A non-null list is returned by reference.
     */
    public ArrayList<String> getReraIdList() {
        return reraIdList == null ? new ArrayList<>(): reraIdList;
    }

    public void setReraIdList(ArrayList<String> reraIdList) {
        this.reraIdList = reraIdList;
    }

    public ArrayList<ProjectParametersDisplayOrderEntity> getParametersDisplayOrder() {
        return parametersDisplayOrder;
    }

    public void setParametersDisplayOrder(ArrayList<ProjectParametersDisplayOrderEntity> parametersDisplayOrder) {
        this.parametersDisplayOrder = parametersDisplayOrder;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public RealEstateProjectAmenitiesDataEntity getRealEstateProjectAmenitiesDataEntity() {
        return realEstateProjectAmenitiesDataEntity;
    }

    public void setRealEstateProjectAmenitiesDataEntity(RealEstateProjectAmenitiesDataEntity realEstateProjectAmenitiesDataEntity) {
        this.realEstateProjectAmenitiesDataEntity = realEstateProjectAmenitiesDataEntity;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }
}
