/*
 * Holds the one OUTER_ELEMENT geometry as JSON text. It is a single object rather than an array,
 * with both site counts at 0, empty angle lists and a specialAngle of 0.
 */
package ixteno.bonds.geometry_maps.map_resources;

public class SingleElementGeometryResource {
    public static final String VALUE =
                "    {\n" +
                "        \"name\": \"SINGLE_ELEMENT\",\n" +
                "        \"renderableGeometryCategory\": \"OUTER_ELEMENT\",\n" +
                "        \"vector\": {\n" +
                "            \"bondSitesCount\": 0,\n" +
                "            \"electronSitesCount\": 0\n" +
                "        },\n" +
                "        \"bondAngles\": [],\n" +
                "        \"electronAngles\": [],\n" +
                "        \"specialAngle\": 0\n" +
                "    }";
}
