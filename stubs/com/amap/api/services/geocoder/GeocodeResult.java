// Stand-in for AMap search's GeocodeResult (AMap's geocoding service is not rebuilt). The app only
// names the type; this stand-in does no forward geocoding.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
