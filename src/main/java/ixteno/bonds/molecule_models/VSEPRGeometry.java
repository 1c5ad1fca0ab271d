/*
 * VSEPR geometries, each with a hybridization label and two bond-angle arrays, one for drawing and
 * one for scientific values; trigonal planar is the only one defined.
 */
package ixteno.bonds.molecule_models;

public enum VSEPRGeometry {
    TRIGONAL_PLANAR("sp2",
            new int[]{90, 200, 270, 300},
            new int[]{90, 200, 270, 300});

    String hybridization;
    int drawingBondAngles[];
    int scientificBondAngles[];

    VSEPRGeometry(String hybridization, int drawingBondAngles[], int scientificBondAngles[]) {
        this.hybridization = hybridization;
        this.drawingBondAngles = drawingBondAngles;
        this.scientificBondAngles = scientificBondAngles;
    }
}
