// Stand-in for the Pelrorio (Adman) SDK's VASTEvent (com.pelrorio.vast.model): the VAST tracking
// events its players report.
package com.pelrorio.vast.model;

public enum VASTEvent { impression, start, pause, resume, error, complete }
