package loading.ios;

import java.nio.file.Files;
import java.nio.file.Paths;

import ixteno.bonds.renderer.Answer;
import ixteno.bonds.renderer.RendererEngine;
import ixteno.bonds.util.SimpleRenderer;

/**
 * Plays the iOS app on a JVM: reads a molecule JSON file (and optionally the required molecule's),
 * and prints the molecule read back, its hashes and its answers against the required molecule.
 */
public class IosExample {

    public static void main(String[] args) throws Exception {
        String molecule = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
        String required = args.length > 1
                ? new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8") : molecule;

        RendererEngine engine = IosRendererEngine.create();
        engine.setRenderer(new SimpleRenderer());
        engine.setMolecule(molecule);
        String readBack = engine.getSerializedMoleculeString();

        System.out.println("molecule: " + readBack);
        System.out.println("hash exact: " + engine.getMoleculeHashExact(readBack));
        System.out.println("hash isoform: " + engine.getMoleculeHashIsoform(readBack));
        print("answer exact", engine.getAnswerExact(readBack, new String[]{required}));
        print("answer isoform", engine.getAnswerIsoform(readBack, new String[]{required}));
    }

    private static void print(String label, Answer answer) {
        System.out.println(label + ": isCorrect=" + answer.isCorrect() + " errorType="
                + answer.getErrorType() + " moleculeHash=" + answer.getMoleculeHash());
    }
}
