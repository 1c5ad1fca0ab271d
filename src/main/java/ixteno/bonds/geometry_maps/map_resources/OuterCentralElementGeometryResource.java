/*
 * Supplies a fixed catalogue of 2D layouts with two to four bond sites, stored as one JSON array
 * text that the code reading it must parse. Each of the 29 entries gives a name, the
 * OUTER_CENTRAL_ELEMENT category, a vector of bond-site and electron-site counts, bond and
 * electron angles in degrees, an electronsLocked flag, and a list of central-element angles.
 * Several entries share a vector and differ only in their angles and angle lists. Within any one
 * vector no angle appears in two entries' lists, so a vector plus one of those angles picks out at
 * most one entry.
 */
package ixteno.bonds.geometry_maps.map_resources;

/**
 * Has no methods and no instance state, and VALUE is its only member, so parsing and any lookup by
 * vector or angle happen in the code that reads VALUE.
 */
public class OuterCentralElementGeometryResource {

    /**
     * The adjacent literals fold into one compile-time constant, so any edit must still yield
     * valid JSON, with commas between items and none after the last item of an array or object. In
     * every entry the bondAngles length equals bondSitesCount, the electronAngles length equals
     * electronSitesCount, bondAngles starts at 0, and all angles stay below 360. Several
     * two-electron entries split the one-electron angle by 20; for example, BENT_A_1E's 120
     * becomes 110 and 130 in BENT_A_2E. LINEAR's 11 listed angles are the union of the disjoint
     * BENT_A list (330, 325, 270, 301, 346, 180) and BENT_B list (210, 215, 90, 209, 0).
     */
    public static final String VALUE =

            "[\n" +
            "  {\n" +
            "    \"name\": \"LINEAR\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" + // means this renderableGeometry can be applied to this outer-central-element for these angle
            "      330,\n" +
            "      325,\n" +
            "      270,\n" +
            "      301,\n" +
            "      346,\n" +
            "      180,\n" +
            "      210,\n" +
            "      215,\n" +
            "      90,\n" +
            "      209,\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_A_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      240\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      120\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      330,\n" +
            "      325,\n" +
            "      270,\n" +
            "      301,\n" +
            "      346,\n" +
            "      180\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_A_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      240\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      110,\n" +
            "      130\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      330,\n" +
            "      325,\n" +
            "      270,\n" +
            "      301,\n" +
            "      346,\n" +
            "      180\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_B_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      120\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      240\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      210,\n" +
            "      215,\n" +
            "      90,\n" +
            "      209,\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_B_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      120\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      230,\n" +
            "      250\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      210,\n" +
            "      215,\n" +
            "      90,\n" +
            "      209,\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_A_3E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 3\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      250\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      70,\n" +
            "      170,\n" +
            "      190\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      330,\n" +
            "      325,\n" +
            "      270,\n" +
            "      301,\n" +
            "      346,\n" +
            "      180\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_A_4E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 4\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      250\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      60,\n" +
            "      80,\n" +
            "      170,\n" +
            "      190\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      330,\n" +
            "      325,\n" +
            "      270,\n" +
            "      301,\n" +
            "      346,\n" +
            "      180\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_B_3E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 3\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      110\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      180,\n" +
            "      280,\n" +
            "      300\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      210,\n" +
            "      215,\n" +
            "      90,\n" +
            "      209,\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"BENT_B_4E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 4\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      110\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      170,\n" +
            "      190,\n" +
            "      280,\n" +
            "      300\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      210,\n" +
            "      215,\n" +
            "      90,\n" +
            "      209,\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_A_5E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 5\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      90,\n" +
            "      205,\n" +
            "      225,\n" +
            "      315,\n" +
            "      335\n" +
            "    ],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      325,\n" +
            "      330,\n" +
            "      346\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_A_6E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 6\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100,\n" +
            "      205,\n" +
            "      225,\n" +
            "      315,\n" +
            "      335\n" +
            "    ],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      325,\n" +
            "      330,\n" +
            "      346\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_B_5E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 5\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      35,\n" +
            "      135,\n" +
            "      155,\n" +
            "      260,\n" +
            "      280\n" +
            "    ],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      180,\n" + // _ PI
            "      210,\n" +
            "      215,\n" +
            "      270,\n" +
            "      209,\n" +
            "      301\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"LINEAR_B_6E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 2,\n" +
            "      \"electronSitesCount\": 6\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      25,\n" +
            "      45,\n" +
            "      135,\n" +
            "      155,\n" +
            "      260,\n" +
            "      280\n" +
            "    ],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      180,\n" + // _ PI
            "      210,\n" +
            "      215,\n" +
            "      270,\n" +
            "      209,\n" +
            "      301\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      120,\n" +
            "      240\n" +
            "    ],\n" +
            "    \"electronAngles\": [],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      325,\n" +
            "      330,\n" +
            "      180,\n" + // _ PI
            "      210,\n" +
            "      215,\n" +
            "      270\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPE_A_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180,\n" + // _ PI
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      90\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      180\n" + // _ PI
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPE_A_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      180,\n" + // _ PI
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      80,\n" +
            "      100\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      180\n" + // _ PI
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPE_B_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      180\n" + // _ PI
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPE_B_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      180\n" + // _ PI
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      260,\n" +
            "      280\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      0\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_A_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      145,\n" +
            "      235\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      55\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      215\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_A_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      145,\n" +
            "      235\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      45,\n" +
            "      65\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      215\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_B_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      125,\n" +
            "      215\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      305\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      325\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_B_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      125,\n" +
            "      215\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      295,\n" +
            "      315\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      325\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_C_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      150,\n" +
            "      240\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      60\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      210\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_C_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      150,\n" +
            "      240\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      50,\n" +
            "      70\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      210\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_D_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      120,\n" +
            "      210\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      310\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      330\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"TRIGONAL_D_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      120,\n" +
            "      210\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      290,\n" +
            "      310\n" +
            "    ],\n" +
            "    \"electronsLocked\": true,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      330\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPE_C_1E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 1\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      180\n" + // _ PI
            "    ],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      90,\n" +
            "      270\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"T_SHAPE_C_2E\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 3,\n" +
            "      \"electronSitesCount\": 2\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [\n" +
            "      170,\n" +
            "      190\n" +
            "    ],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      90,\n" +
            "      270\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"name\": \"CROSS\",\n" +
            "    \"renderableGeometryCategory\": \"OUTER_CENTRAL_ELEMENT\",\n" +
            "    \"vector\": {\n" +
            "      \"bondSitesCount\": 4,\n" +
            "      \"electronSitesCount\": 0\n" +
            "    },\n" +
            "    \"bondAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      180,\n" +
            "      270\n" +
            "    ],\n" +
            "    \"electronAngles\": [],\n" +
            "    \"electronsLocked\": false,\n" +
            "    \"forSpecialCentralElementAngles\": [\n" +
            "      0,\n" +
            "      90,\n" +
            "      325,\n" +
            "      330,\n" +

            "      180,\n" + // _ PI
            "      210,\n" +
            "      215,\n" +
            "      270\n" +
            "    ]\n" +
            "  }\n" +
            "]";

}
