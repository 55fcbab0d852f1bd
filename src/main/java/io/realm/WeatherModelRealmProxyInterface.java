/*
 * Declares Realm get/set pairs for a weather record. It holds strings for the island id, a banner
 * media id and an image URL, with single links to units, atmosphere, wind and condition objects.
 */
package io.realm;

import com.garlavia.Models.weather.AtmosphereModel;
import com.garlavia.Models.weather.ConditionModel;
import com.garlavia.Models.weather.UnitsModel;
import com.garlavia.Models.weather.WindModel;

public interface WeatherModelRealmProxyInterface {
    public String realmGet$islandId();
    public void realmSet$islandId(String value);
    public String realmGet$bannerMediaModelId();
    public void realmSet$bannerMediaModelId(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * Every field of the units and wind models is a string, so any arithmetic on their readings
     * needs parsing first.
     */
    public UnitsModel realmGet$units();
    public void realmSet$units(UnitsModel value);
    public AtmosphereModel realmGet$atmosphere();
    public void realmSet$atmosphere(AtmosphereModel value);
    public WindModel realmGet$wind();
    public void realmSet$wind(WindModel value);
    public ConditionModel realmGet$condition();
    public void realmSet$condition(ConditionModel value);
}
