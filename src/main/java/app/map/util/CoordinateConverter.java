/*
 * Projects a longitude and latitude to planar x and y values with piecewise polynomials chosen by
 * latitude band. convertLatLngToMercator wraps longitude into -180..180, clamps latitude to
 * -74..74, picks the coefficient row for the latitude's band, and hands off to calcMercator, which
 * evaluates that row and returns a map with keys "x" and "y".
 */
package app.map.util;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter {
    public static  Double zero=0.0d;
    /**
     * Band thresholds in descending order; entry i pairs with row i of B_metersPerLonSpan, so both
     * arrays must keep the same length and order.
     */
    public static Double[] B_span = {75.0d, 60.0d, 45.0d, 30.0d, 15.0d, zero};


    /**
     * Each row holds ten coefficients: 0 and 1 give x linearly from |lng|, 2 through 8 are the
     * polynomial terms for y, and 9 divides |lat| before the polynomial.
     */
    public static Double[][] B_metersPerLonSpan = {
            {-0.0015702102444d, 111320.7020616939d, 1.704480524535203E15d, -1.033898737604234E16d,
                    2.611266785660388E16d, -3.51496691766537E16d, 2.659570071840392E16d,
                    -1.072501245418824E16d, 1.800819912950474E15d, 82.5d},
            {0.0008277824516172526d, 111320.7020463578d, 6.477955746671607E8d,
                    -4.082003173641316E9d, 1.077490566351142E10d, -1.517187553151559E10d,
                    1.205306533862167E10d, -5.124939663577472E9d, 9.133119359512032E8d, 67.5d},
            {0.00337398766765d, 111320.7020202162d, 4481351.045890365d, -2.339375119931662E7d,
                    7.968221547186455E7d, -1.159649932797253E8d, 9.723671115602145E7d,
                    -4.366194633752821E7d, 8477230.501135234d, 52.5d},
            {0.00220636496208d, 111320.7020209128d, 51751.86112841131d, 3796837.749470245d,
                    992013.7397791013d, -1221952.21711287d, 1340652.697009075d, -620943.6990984312d,
                    144416.9293806241d, 37.5d},
            {-0.0003441963504368392d, 111320.7020576856d, 278.2353980772752d, 2485758.690035394d,
                    6070.750963243378d, 54821.18345352118d, 9540.606633304236d, -2710.55326746645d,
                    1405.483844121726d, 22.5d},
            {-0.0003218135878613132d, 111320.7020701615d, 0.00369383431289d, 823725.6402795718d,
                    0.46104986909093d, 2351.343141331292d, 1.58060784298199d, 8.77738589078284d,
                    0.37238884252424d, 7.45d}
    };



    public static Map<String,Double> convertLatLngToMercator(Double lng,Double lat){
        lng=CoordinateConverter.wrapValue(lng,-180,180);
        lat=CoordinateConverter.clampValue(lat,-74,74);
        Double[]mercator=null;
        // The first threshold not above the latitude wins: 39.9 takes 30 (row 3) and 0 takes the
        // last row, and because latitude is clamped to 74, the 75 row is never reached.
        for(int i=0;i<B_span.length;i++){
            if(lat>=B_span[i]){
                mercator=B_metersPerLonSpan[i];
                break;
            }
        }
        // 北半球未匹配时按南半球纬度带查找
        if(mercator==null){
            // Only reached for negative latitudes; mirrors the northern search from the
            // highest band down, so -50 takes the 45 band.
            for (int i=0;i<B_span.length; i++) {
                // Example: -10 fails every threshold until the last, since -10 <= -0.0, so it uses
                // the last row.
                if (lat <=-B_span[i]){
                    mercator = B_metersPerLonSpan[i];
                    break;
                }
            }
        }
       return calcMercator(lng,lat,mercator);
    }

    public  static Map<String,Double>calcMercator(Double lng,Double lat,Double[]mercator){
        // Example with row 3 and lng 116: x = 0.0022 + 111320.702 × 116, about 12,913,201.
        Double x = mercator[0] + mercator[1] * Math.abs(lng);
        Double cc = Math.abs(lat) / mercator[9];
        // y is a degree-6 polynomial in cc using coefficients 2 to 8, computed on absolute values
        // so that the two lines below can restore the signs.
        Double y = mercator[2] + mercator[3] * cc + mercator[4] * cc * cc + mercator[5] * cc *
                cc * cc + mercator[6] * cc * cc * cc * cc + mercator[7] * cc * cc * cc * cc * cc +
                mercator[8] * cc * cc * cc * cc * cc * cc;
        x *= (lng < 0 ? -1 : 1);
        y *= (lat < 0 ? -1 : 1);
        HashMap<String,Double> res=new HashMap<>();
        res.put("x",x);
        res.put("y",y);
        return res;
    }

    public static Double wrapValue(Double value,Integer min,Integer max){
        while (value > max) {
            // Shifts by the range width, 360 for -180..180, until the value is in range: 190
            // becomes -170 and 540 becomes 180; both 180 and -180 are left unchanged.
            value -= max-min;
        }
        while (value < min) {
            value += max-min;
        }
        return value;
    }
    public static Double clampValue(Double value,Integer min,Integer max){
       // A null bound is skipped, so either side can be left open; -80 clamped to -74..74 becomes
       // -74.
       if(min!=null){
           value=Math.max(value,min.intValue());

       }
       if(max!=null){
           value=Math.min(value,max.intValue());
       }
        return value;
    }
}
