// Stand-in for the street-view service's script, a renderer that cannot be had here: gives the page
// the google.maps.StreetViewPanorama(element, options) it calls, shown as a plain panorama
// placeholder that names the pano or position it was given.
window.google = window.google || {};
google.maps = google.maps || {};
google.maps.StreetViewPanorama = function (element, options) {
    element.style.cssText += ';display:flex;align-items:center;justify-content:center;'
        + 'background:#3D5A80;color:#FFFFFF;font-size:18px;text-align:center';
    element.textContent = '街景 ' + (options.pano ? '全景 ' + options.pano
        : '纬度 ' + options.position.lat + '，经度 ' + options.position.lng);
};
