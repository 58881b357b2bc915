package app.map.callback;

import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * 地点的预搜索信息
 */
public class PlaceSearchResult {
    /**
     * 查询条件
     */
    public String keyword;
    /**
     * 查询时间
     */
    public long timestamp;
    /**
     * 查询的结果
     */
    public List<ScenicSpotVO> places;
}
