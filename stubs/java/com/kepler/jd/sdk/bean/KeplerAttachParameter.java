// Stand-in for JD Kepler's extra page parameters (com.kepler.jd.sdk.bean.KeplerAttachParameter),
// which no registry serves. Own code written from the app's callers, which create it empty.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
