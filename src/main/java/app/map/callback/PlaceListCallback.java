/*
 * Receives place lists as two separate calls, one for countries and one for scenic spots.
 */
package app.map.callback;

import com.dalmelin.pj333.net.common.vo.CountryVO;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;

import java.util.List;

public interface PlaceListCallback {
        void onCountries(List<CountryVO> data);
    void onScenicSpots(List<ScenicSpotVO> data );
}
