// Stand-in for the maker's model of a scenic spot category (lib.app.core.model.ScenicCategory).
package lib.app.core.model;

import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;

import java.util.List;

public class ScenicCategory {
    public long categoryId;
    public String title;
    public List<ScenicSpotVO> spots;
}
