// Stand-in for the mediation host SDK's ad container, which open() takes and the msg agent does not use.
package com.brilavan.ad.common;

public class ADContainer {}
