// Stand-in for the AMap 3D map SDK's marker Animation (the map renderer is not rebuilt): the app
// only names the type, so it holds nothing.
package com.amap.api.maps.model.animation;

public class Animation {
}
