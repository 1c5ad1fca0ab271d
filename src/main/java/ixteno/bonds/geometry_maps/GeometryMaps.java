/*
 * Builds a fixed catalogue of molecule geometries from JSON text held in this class and sorts it
 * into five lookup maps plus one lone geometry. The constructor makes one GeometryAssetLoader call
 * per set. For five sets it receives a typed array and passes it straight into that set's map
 * class; for the last it receives a single geometry. The results land in final fields, which the
 * getters hand out unchanged. All work happens in that single constructor pass, so the loader must
 * be ready to parse when the object is made, and no field is reassigned afterwards. Every JSON
 * entry carries a name, a category string, a vector of bond-site and electron-site counts, and one
 * angle list per site kind.
 */
package ixteno.bonds.geometry_maps;

import ixteno.bonds.geometry_maps.loading.GeometryAssetLoader;
import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.molecule_rendering.geometry.OuterCentralElementGeometry;
import ixteno.bonds.util.CPLog;

/**
 * Holds the parsed geometry sets as public final fields, each also exposed through a getter that
 * returns the same reference. An instance is complete as soon as its constructor returns. There is
 * no lazy loading, so a caller that needs only one map still pays for parsing all six JSON texts.
 * Neither the fields nor the getters make copies, so any code sharing one instance shares the very
 * same map objects.
 */
public class GeometryMaps {

    /**
     * Logger tagged with this class. It is static, so it is created once for the class, before any
     * constructor runs, and every instance shares it.
     */
    private static final CPLog
        LOG = new CPLog(GeometryMaps.class);

    /**
     * File names for the six geometry sets, one per set built in the constructor.
     * SINGLE_ELEMENT_GEOMETRY_ASSET_NAME ends in the singular "Geometry.json", while the other
     * five end in "Geometries.json". These are final instance fields rather than static ones, so
     * they can be read only through an instance. The constructor hands the JSON text itself to the
     * loader, not these names.
     */
    public final String
            OUTER_CENTRAL_ELEMENT_GEOMETRY_ASSET_NAME = "OuterCentralElementGeometries.json",
            SPECIAL_CENTRAL_ELEMENT_GEOMETRY_ASSET_NAME = "SpecialCentralElementGeometries.json",
            DOUBLE_CENTRAL_ELEMENT_GEOMETRY_ASSET_NAME = "DoubleCentralElementGeometries.json",
            SINGLE_CENTRAL_ELEMENT_GEOMETRY_ASSET_NAME = "SingleCentralElementGeometries.json",
            OUTER_ELEMENT_GEOMETRY_ASSET_NAME = "OuterElementGeometries.json",
            SINGLE_ELEMENT_GEOMETRY_ASSET_NAME = "SingleElementGeometry.json";

    /**
     * Map over the 29 outer-central entries. These are the only entries with electronsLocked and
     * forSpecialCentralElementAngles, so the loader returns OuterCentralElementGeometry for them
     * instead of plain Geometry. Several entries share a vector: BENT_A_1E and BENT_B_1E both have
     * 2 bond sites and 1 electron site. In the data, their angles and their
     * forSpecialCentralElementAngles lists are what set them apart. LINEAR's list of 11 values is
     * exactly the union of the BENT_A list (330, 325, 270, 301, 346, 180) and the BENT_B list
     * (210, 215, 90, 209, 0).
     */
    public final OuterCentralElementMap outerCenElMap;
    /**
     * Map over the 13 special-central entries, whose extra JSON field is isException. Bond counts
     * run from 2 to 4 and electron counts from 0 to 6. Two entries set the flag to true.
     */
    public final ExceptionGeometryMap specialCenElMap;
    /**
     * Map over the 22 double-central entries. These add a side, LEFT or RIGHT, and a specialAngle,
     * which is 0 in every entry here. Each geometry appears once per side, 11 entries on each
     * side, so the side field is what tells the two members of a pair apart.
     */
    public final DoubleCentralElementMap doubleCenElMap;
    /**
     * Two maps of the same class built from different lists. singleCenElMap gets the 23
     * single-central entries, with bond counts from 2 to 6. outerElMap gets the 7 DIATOMIC
     * entries, which all have one bond site and 0 to 6 electron sites. In each of the two lists,
     * every bond/electron count pair occurs exactly once.
     */
    public final VectorGeometryMap singleCenElMap, outerElMap;
    /**
     * Lone geometry with zero bond sites, zero electron sites and empty angle lists. It is kept as
     * a plain Geometry, not placed in any map, and its category string is OUTER_ELEMENT.
     */
    public final Geometry singleElementGeometry;

    /**
     * Parses each embedded set and wraps it, in this order: outer-central, special-central,
     * double-central, single-central, outer-element, then the single geometry. Each map is built
     * from the array the loader has just returned. Java requires every final field to be assigned
     * exactly once here, so steps may be reordered only if each field still gets assigned. Each
     * JSON text must match the loader method that reads it: OuterCentralElementGeometry,
     * DoubleCentralElementGeometry and plain Geometry arrays each have their own method, and
     * loadGeometryAsset reads the one object. If any loader call throws, the exception leaves the
     * constructor and no instance is produced.
     */
    public GeometryMaps(GeometryAssetLoader loader){

        // The geometry definitions are embedded as JSON text and parsed by the loader.
        OuterCentralElementGeometry[] outerCenElGeometries = loader.loadOuterCentralElementGeometryArrayAsset("[\n" +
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
                "    \"forSpecialCentralElementAngles\": [\n" +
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
                "      180,\n" +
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
                "      180,\n" +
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
                "      180,\n" +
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
                "      180,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ],\n" +
                "    \"electronsLocked\": true,\n" +
                "    \"forSpecialCentralElementAngles\": [\n" +
                "      180\n" +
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
                "      180,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100\n" +
                "    ],\n" +
                "    \"electronsLocked\": true,\n" +
                "    \"forSpecialCentralElementAngles\": [\n" +
                "      180\n" +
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
                "      180\n" +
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
                "      180\n" +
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
                "      180\n" +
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
                "      180,\n" +
                "      210,\n" +
                "      215,\n" +
                "      270\n" +
                "    ]\n" +
                "  }\n" +
                "]");

        // Wraps the outer-central array. In every entry, bondAngles starts at 0 and has
        // bondSitesCount values, and electronAngles has electronSitesCount values. For example,
        // BENT_A_3E has bond sites at 0 and 250 and electron sites at 70, 170 and 190.
        // electronsLocked is false for LINEAR, the four LINEAR_A/B entries, TRIGONAL,
        // T_SHAPE_C_1E, T_SHAPE_C_2E and CROSS, and true for the other twenty. Every value in a
        // forSpecialCentralElementAngles list also appears among the bondAngles of the
        // special-central set parsed next, for example 209, 301 and 346 from
        // TRIGONAL_PYRAMIDAL_EXCEPTION.
        outerCenElMap = new OuterCentralElementMap(outerCenElGeometries);

        // Loads the special-central set through the general Geometry array method. isException
        // appears only in this JSON text. The angle-list lengths match the vector in every entry,
        // for example BENT_SP3D_4E has 2 bond angles and 4 electron angles. Unlike the
        // outer-central set, bondAngles here do not all start at 0: BENT_120 uses 210 and 330, and
        // BENT_109_5 uses 215 and 325. Those four values are among the ones the outer-central
        // forSpecialCentralElementAngles lists refer to, so changing them here breaks that match.
        Geometry[] specialCenElGeometries = loader.loadGeometryArrayAsset("[\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180\n" +
                "    ],\n" +
                "    \"electronAngles\": [],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_120\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      210,\n" +
                "      330\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_109_5\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      215,\n" +
                "      325\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100\n" +
                "    ],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_SP3D_3E\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 3\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      215,\n" +
                "      325\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      35,\n" +
                "      135,\n" +
                "      155\n" +
                "    ],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_SP3D_4E\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 4\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      215,\n" +
                "      325\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      25,\n" +
                "      45,\n" +
                "      135,\n" +
                "      155\n" +
                "    ],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_5E\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 5\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      25,\n" +
                "      45,\n" +
                "      145,\n" +
                "      260,\n" +
                "      280\n" +
                "    ],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_6E\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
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
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PLANAR\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      210,\n" +
                "      330\n" +
                "    ],\n" +
                "    \"electronAngles\": [],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_1E\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_2E\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100\n" +
                "    ],\n" +
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_EXCEPTION\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      209,\n" +
                "      301,\n" +
                "      346\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ],\n" +
                "    \"isException\": true\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TETRAHEDRAL\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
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
                "    \"isException\": false\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TETRAHEDRAL_EXCEPTION\",\n" +
                "    \"renderableGeometryCategory\": \"SPECIAL_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      209,\n" +
                "      301,\n" +
                "      346\n" +
                "    ],\n" +
                "    \"electronAngles\": [],\n" +
                "    \"isException\": true\n" +
                "  }\n" +
                "]");
        // Wraps the special-central array in an ExceptionGeometryMap, the only map here given
        // entries that carry isException. The vectors 3/1 and 4/0 each occur twice, once with the
        // flag false and once with it true. Only the flag and the angles separate
        // TRIGONAL_PYRAMIDAL_1E (0, 180, 270) from TRIGONAL_PYRAMIDAL_EXCEPTION (209, 301, 346),
        // and TETRAHEDRAL (0, 90, 180, 270) from TETRAHEDRAL_EXCEPTION (90, 209, 301, 346). Every
        // other vector in this list occurs exactly once.
        specialCenElMap = new ExceptionGeometryMap(specialCenElGeometries);

        // Loads the double-central set with its own array method, since these entries add
        // specialAngle and side. LEFT and RIGHT entries pair up with equal vectors but different
        // angles. BENT_240_LEFT_1E has bonds at 0 and 240 with its electron site at 90, while
        // BENT_240_RIGHT_1E has bonds at 0 and 120 with its electron site at 270. bondAngles are
        // not ascending in every entry: TRIGONAL_PYRAMIDAL_RIGHT_1E lists 0, 156, 107, and
        // TETRAHEDRAL_RIGHT lists 270, 0, 107, 156. Code reading these lists therefore cannot
        // assume sorted order or a leading 0.
        DoubleCentralElementGeometry[] doubleCenElGeometries = loader.loadDoubleCentralElementGeometryArrayAsset("[\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP_LEFT\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180\n" +
                "    ],\n" +
                "    \"electronAngles\": [],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP_RIGHT\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180\n" +
                "    ],\n" +
                "    \"electronAngles\": [],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_240_LEFT_1E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      240\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_240_LEFT_2E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      240\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_240_RIGHT_1E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      120\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      270\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_240_RIGHT_2E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      120\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      260,\n" +
                "      280\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_250_LEFT_3E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 3\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      250\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      35,\n" +
                "      135,\n" +
                "      155\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_250_LEFT_4E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 4\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      250\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      25,\n" +
                "      45,\n" +
                "      135,\n" +
                "      155\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_250_RIGHT_3E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 3\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      110\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      215,\n" +
                "      315,\n" +
                "      335\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_250_RIGHT_4E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 4\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      110\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      205,\n" +
                "      225,\n" +
                "      315,\n" +
                "      335\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_LEFT_5E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 5\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      50,\n" +
                "      70,\n" +
                "      110,\n" +
                "      130,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_LEFT_6E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 6\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      50,\n" +
                "      70,\n" +
                "      110,\n" +
                "      130,\n" +
                "      260,\n" +
                "      280\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_RIGHT_5E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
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
                "      230,\n" +
                "      250,\n" +
                "      290,\n" +
                "      310\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_RIGHT_6E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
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
                "      230,\n" +
                "      250,\n" +
                "      290,\n" +
                "      310\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PLANAR_LEFT\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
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
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PLANAR_RIGHT\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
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
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_LEFT_1E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      204,\n" +
                "      253\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_LEFT_2E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      204,\n" +
                "      253\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_RIGHT_1E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      156,\n" +
                "      107\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      270\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_RIGHT_2E\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      156,\n" +
                "      107\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      260,\n" +
                "      280\n" +
                "    ],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TETRAHEDRAL_LEFT\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      90,\n" +
                "      204,\n" +
                "      253\n" +
                "    ],\n" +
                "    \"electronAngles\": [],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"LEFT\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TETRAHEDRAL_RIGHT\",\n" +
                "    \"renderableGeometryCategory\": \"DOUBLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      270,\n" +
                "      0,\n" +
                "      107,\n" +
                "      156\n" +
                "    ],\n" +
                "    \"electronAngles\": [],\n" +
                "    \"specialAngle\": 0,\n" +
                "    \"side\": \"RIGHT\"\n" +
                "  }\n" +
                "]");

        // Wraps the 22 double-central entries. Within one side each vector appears once; LEFT
        // covers 2/0 through 2/6, then 3/0, 3/1, 3/2 and 4/0. RIGHT covers exactly the same eleven
        // vectors, so every vector occurs twice in this array. The vector alone therefore never
        // singles out an entry here; the side field decides between the two.
        doubleCenElMap = new DoubleCentralElementMap(doubleCenElGeometries);

        // Loads the single-central set, 23 entries with bond counts from 2 to 6. These entries
        // have no category-specific field, only name, category, vector and the two angle lists.
        // Angles span the whole range used in this class, from 0 in SEE_SAW_1E to 350 in
        // SEE_SAW_2E. For example, SQUARE_PLANAR_4E places 4 bond sites at 17, 163, 197, 347 and 4
        // electron sites at 80, 100, 260, 280. As in the other sets, each angle list holds exactly
        // as many values as its count in the vector.
        Geometry[] singleCenElGeometries = loader.loadGeometryArrayAsset("[\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0,\n" +
                "      180\n" +
                "    ],\n" +
                "    \"electronAngles\": []\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PLANAR\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      210,\n" +
                "      330\n" +
                "    ],\n" +
                "    \"electronAngles\": []\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_120_1E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      210,\n" +
                "      330\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_120_2E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      210,\n" +
                "      330\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_109_5_3E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 3\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      215,\n" +
                "      325\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      35,\n" +
                "      135,\n" +
                "      155\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"BENT_109_5_4E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 4\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      215,\n" +
                "      325\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      25,\n" +
                "      45,\n" +
                "      135,\n" +
                "      155\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TETRAHEDRAL\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      209,\n" +
                "      301,\n" +
                "      346\n" +
                "    ],\n" +
                "    \"electronAngles\": []\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_1E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      209,\n" +
                "      301,\n" +
                "      346\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_PYRAMIDAL_2E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      209,\n" +
                "      301,\n" +
                "      346\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_5E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 2,\n" +
                "      \"electronSitesCount\": 5\n" +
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
                "      270\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"LINEAR_SP3D_6E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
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
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"TRIGONAL_BIPYRAMIDAL\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 5,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      16,\n" +
                "      90,\n" +
                "      180,\n" +
                "      270,\n" +
                "      330\n" +
                "    ],\n" +
                "    \"electronAngles\": []\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"OCTAHEDRAL\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 6,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      17,\n" +
                "      90,\n" +
                "      163,\n" +
                "      197,\n" +
                "      270,\n" +
                "      347\n" +
                "    ],\n" +
                "    \"electronAngles\": []\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"SEE_SAW_1E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      148,\n" +
                "      209,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      0\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"SEE_SAW_2E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      148,\n" +
                "      209,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      10,\n" +
                "      350\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"T_SHAPED_3E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 3\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      180,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      30,\n" +
                "      320,\n" +
                "      340\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"T_SHAPED_4E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 3,\n" +
                "      \"electronSitesCount\": 4\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      90,\n" +
                "      180,\n" +
                "      270\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      20,\n" +
                "      40,\n" +
                "      320,\n" +
                "      340\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"SQUARE_PYRAMIDAL_1E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 5,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      17,\n" +
                "      90,\n" +
                "      163,\n" +
                "      197,\n" +
                "      347\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      270\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"SQUARE_PYRAMIDAL_2E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 5,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      17,\n" +
                "      90,\n" +
                "      163,\n" +
                "      197,\n" +
                "      347\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      260,\n" +
                "      280\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"SQUARE_PLANAR_3E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 3\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      17,\n" +
                "      163,\n" +
                "      197,\n" +
                "      347\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90,\n" +
                "      260,\n" +
                "      280\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"SQUARE_PLANAR_4E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 4,\n" +
                "      \"electronSitesCount\": 4\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      17,\n" +
                "      163,\n" +
                "      197,\n" +
                "      347\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100,\n" +
                "      260,\n" +
                "      280\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DISTORTED_OCTAHEDRAL_1E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 6,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      17,\n" +
                "      90,\n" +
                "      163,\n" +
                "      197,\n" +
                "      270,\n" +
                "      347\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      57\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DISTORTED_OCTAHEDRAL_2E\",\n" +
                "    \"renderableGeometryCategory\": \"SINGLE_CENTRAL_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 6,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      17,\n" +
                "      90,\n" +
                "      163,\n" +
                "      197,\n" +
                "      270,\n" +
                "      347\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      47,\n" +
                "      67\n" +
                "    ]\n" +
                "  }\n" +
                "]");

        // Wraps the single-central array in a VectorGeometryMap, the same class later used for the
        // outer-element set. Some names and vectors also occur in the special-central set.
        // LINEAR_SP (2/0) and TRIGONAL_PLANAR (3/0) have the same angles in both sets. TETRAHEDRAL
        // (4/0) differs: 90, 209, 301, 346 here against 0, 90, 180, 270 there. The maps are
        // separate objects built from separate JSON texts, so editing one list leaves the other
        // unchanged.
        singleCenElMap = new VectorGeometryMap(singleCenElGeometries);

        // Loads the outer-element set: seven DIATOMIC entries, each with a single bond site at
        // angle 0. The number in each name matches its electronSitesCount, from 0 to 6. For
        // example, DIATOMIC_4E places electrons at 80, 100, 260, 280. DIATOMIC_5E uses those four
        // plus 180, and DIATOMIC_6E replaces that 180 with 170 and 190.
        Geometry[] outerElGeometries = loader.loadGeometryArrayAsset("[\n" +
                "  {\n" +
                "    \"name\": \"DIATOMIC_0E\",\n" +
                "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 1,\n" +
                "      \"electronSitesCount\": 0\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0\n" +
                "    ],\n" +
                "    \"electronAngles\": []\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DIATOMIC_1E\",\n" +
                "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 1,\n" +
                "      \"electronSitesCount\": 1\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      180\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DIATOMIC_2E\",\n" +
                "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 1,\n" +
                "      \"electronSitesCount\": 2\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      170,\n" +
                "      190\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DIATOMIC_3E\",\n" +
                "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 1,\n" +
                "      \"electronSitesCount\": 3\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      90,\n" +
                "      260,\n" +
                "      280\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DIATOMIC_4E\",\n" +
                "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 1,\n" +
                "      \"electronSitesCount\": 4\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100,\n" +
                "      260,\n" +
                "      280\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DIATOMIC_5E\",\n" +
                "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 1,\n" +
                "      \"electronSitesCount\": 5\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100,\n" +
                "      180,\n" +
                "      260,\n" +
                "      280\n" +
                "    ]\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"DIATOMIC_6E\",\n" +
                "    \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "    \"vector\": {\n" +
                "      \"bondSitesCount\": 1,\n" +
                "      \"electronSitesCount\": 6\n" +
                "    },\n" +
                "    \"bondAngles\": [\n" +
                "      0\n" +
                "    ],\n" +
                "    \"electronAngles\": [\n" +
                "      80,\n" +
                "      100,\n" +
                "      170,\n" +
                "      190,\n" +
                "      260,\n" +
                "      280\n" +
                "    ]\n" +
                "  }\n" +
                "]");

        // Wraps the seven outer-element entries. Every entry has exactly one bond site, so the
        // electron count alone separates them, from DIATOMIC_0E with an empty electronAngles list
        // to DIATOMIC_6E with six values.
        outerElMap = new VectorGeometryMap(outerElGeometries);

        // Loads one object, not an array, through loadGeometryAsset. Its vector is 0/0, so both
        // angle lists are empty and iterating them yields nothing. The JSON also carries a
        // specialAngle of 0, a field otherwise found only in the double-central set. Its category
        // string is OUTER_ELEMENT, the same as the DIATOMIC entries, yet it is kept apart from
        // outerElMap.
        singleElementGeometry = loader.loadGeometryAsset("    {\n" +
                "        \"name\": \"SINGLE_ELEMENT\",\n" +
                "        \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "        \"vector\": {\n" +
                "            \"bondSitesCount\": 0,\n" +
                "            \"electronSitesCount\": 0\n" +
                "        },\n" +
                "        \"bondAngles\": [],\n" +
                "        \"electronAngles\": [],\n" +
                "        \"specialAngle\": 0\n" +
                "    }");
    }

    /**
     * Returns the same ExceptionGeometryMap as the public specialCenElMap field. No copy is made,
     * so every caller shares that one object.
     */
    public ExceptionGeometryMap getSpecialCentralElementMap() { return specialCenElMap; }

    /**
     * Gives the outer-central map. It is identical to reading outerCenElMap directly, and because
     * the field is final, repeated calls always return the same reference.
     */
    public OuterCentralElementMap getOuterCentralElementMap() { return outerCenElMap; }

    /**
     * Gives the double-central map. Its lookups need the side as well as the vector to choose
     * between paired entries.
     */
    public DoubleCentralElementMap getDoubleCentralElementMap() { return doubleCenElMap; }

    /**
     * Returns the single-central map. Its declared type is the same as getOuterElementMap's, so
     * the compiler cannot catch a mix-up between the two; only the method name tells them apart.
     */
    public VectorGeometryMap getSingleCentralElementMap() { return singleCenElMap; }

    /**
     * Returns outerElMap, the DIATOMIC map, in which every geometry has exactly one bond site.
     */
    public VectorGeometryMap getOuterElementMap() { return outerElMap;}

    /**
     * Returns the lone zero-site geometry. It is not held in any map here, so only this method or
     * the public field reaches it.
     */
    public Geometry getSingleElementGeometry() { return singleElementGeometry; }

}
