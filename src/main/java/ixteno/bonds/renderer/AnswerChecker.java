/*
 * Grades a drawn molecule, parsed from JSON into an ElementTree, against one or more required
 * molecules and wraps the outcome in an Answer holding the re-serialized submission, a correctness
 * flag, a feedback message and a hash string. Every grading entry point, static or instance, ends
 * in determineAnswer, which runs a fixed chain of checks: element counts, central-element layout,
 * the hydrogen duet, octets, valence totals, formal charges and finally isoform or equivalence
 * matching. Each check returns as soon as it fails. The instance form grades against a molecule
 * stored by setMolecule, which must be called first. Separate static helpers turn molecules,
 * molecule pairs and choice-id sets into hash strings.
 */
package ixteno.bonds.renderer;

import com.google.common.base.Strings;
import com.google.common.collect.Multiset;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.molecule_models.Element;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.periodic_table.PeriodicTableRepo;
import ixteno.bonds.util.StringUtils;

/**
 * Grades a submitted molecule against required ones and returns the message of the first failing
 * check. The order of checks in determineAnswer therefore decides which mistake is reported.
 */
public class AnswerChecker {
  /**
   * Required molecule for the instance methods. It stays null until setMolecule is called, and
   * while it is null getAnswer(ElementTree) returns null and isIsoform returns false.
   */
  private ElementTree testMolecule;

  public static String getMoleculeHashExact(String moleculeJSON) {
    return getMoleculeHash(moleculeJSON, AnswerMode.EXACT_MATCH);
  }

  public static String getMoleculeHashIsoform(String moleculeJSON) {
    return getMoleculeHash(moleculeJSON, AnswerMode.ISOFORM);
  }

  /**
   * Parses the JSON and converts the tree's integer hash to a decimal string. The mode is passed
   * to ElementTree.getMoleculeHash, so the same drawing can hash differently under ISOFORM and
   * EXACT_MATCH.
   */
  public static String getMoleculeHash(String moleculeJSON, AnswerMode answerMode) {
    ElementTree molecule = ElementTree.create(moleculeJSON);
    int moleculeHash = molecule.getMoleculeHash(answerMode);
    return String.valueOf(moleculeHash);
  }

  /**
   * Joins two hash strings. When both are null the result is the literal "no answer", when one is
   * null the other is returned alone, and otherwise they are joined with a space, e.g. "12" and
   * "34" give "12 34".
   */
  public static String getCombinedHash(String preReaction, String postReaction) {
    if (preReaction == null && postReaction == null) {
      return "no answer";
    } else if (preReaction == null) {
      return postReaction;
    } else if (postReaction == null) {
      return preReaction;

    } else {
      return preReaction + " " + postReaction;
    }
  }

  /**
   * Copies the ids into a set so that duplicates are dropped. Set.hashCode is the sum of the
   * element hashes, so order does not matter either: {"a","b","a"} and {"b","a"} give the same
   * string.
   */
  public static String getAnswerHashForChoiceIds(String[] ids) {
    Set<String> idSet = new HashSet<>();
    for (String id : ids) {
      idSet.add(id);
    }
    return getAnswerHashForChoiceIds(idSet);
  }

  public static String getAnswerHashForChoiceIds(Set<String> ids) {
    return String.valueOf(ids.hashCode());
  }

  public static Answer getAnswerExact(String moleculeSubmittedJSON,
                                      String[] possibleMoleculeRequiredJSONs) {
    return getAnswer(moleculeSubmittedJSON, possibleMoleculeRequiredJSONs, AnswerMode.EXACT_MATCH);
  }

  public static Answer getAnswerIsoform(String moleculeSubmittedJSON,
                                        String[] possibleMoleculeRequiredJSONs) {
    return getAnswer(moleculeSubmittedJSON, possibleMoleculeRequiredJSONs, AnswerMode.ISOFORM);
  }

  /**
   * Only reorders the arguments to reach the varargs overload.
   */
  public static Answer getAnswer(String moleculeSubmittedJSON,
                                 String[] possibleMoleculeRequiredJSONs,
                                 AnswerMode answerMode) {
    return getAnswer(
        answerMode, moleculeSubmittedJSON, possibleMoleculeRequiredJSONs);
  }

  /**
   * A null or empty submission returns noSubmittedMolecule before any parsing. Otherwise the
   * submission and every required JSON are parsed before grading.
   */
  public static Answer getAnswer(AnswerMode answerMode,
                                 String submittedJSON, String... possibleRequiredJSONs) {
    if (Strings.isNullOrEmpty(submittedJSON)) {
      return Answer.noSubmittedMolecule();
    } else {
      ElementTree submission = ElementTree.create(submittedJSON);
      ElementTree[] requiredMoleculeInstances = ElementTree.create(possibleRequiredJSONs);
      return getAnswer(answerMode, submission, requiredMoleculeInstances);
    }
  }

  /**
   * Grades the submission and wraps the result in an Answer, storing the submission as produced by
   * toJSON rather than the caller's original JSON.
   */
  public static Answer getAnswer(AnswerMode answerMode,
                                 ElementTree submittedMolecule,
                                 ElementTree... possibleMoleculeRequired) {
    InternalAnswer internalAnswer = determineAnswer(answerMode,
        submittedMolecule, possibleMoleculeRequired);
    return new Answer(submittedMolecule.toJSON(),
                      internalAnswer.isCorrect(), internalAnswer.getMessage(),
                      internalAnswer.getAnswerHash());
  }

  /**
   * Single-required-molecule form of the overload above, with answerMode as the last parameter.
   */
  public static Answer getAnswer(ElementTree submittedMolecule,
                                 ElementTree requiredMolecule,
                                 AnswerMode answerMode) {
    InternalAnswer internalAnswer = determineAnswer(answerMode,
        submittedMolecule, requiredMolecule);
    return new Answer(submittedMolecule.toJSON(),
                      internalAnswer.isCorrect(), internalAnswer.getMessage(),
                      internalAnswer.getAnswerHash());
  }

  /**
   * Grades against testMolecule with a null mode, which determineAnswer treats like ISOFORM only
   * in its final step.
   */
  public Answer getAnswer(ElementTree token) {
    if (testMolecule != null) {
      InternalAnswer internalAnswer = determineAnswer(token, testMolecule);
      return new Answer(
          token.toJSON(),
          internalAnswer.isCorrect(),
          internalAnswer.getMessage(),
          internalAnswer.getAnswerHash());
    }
    return null;
  }

  public boolean isIsoform(ElementTree submitted) {
    if (testMolecule != null) {
      return testMolecule.isIsoform(submitted);
    }
    return false;
  }

  public void setMolecule(ElementTree molecule) {
    this.testMolecule = molecule;
  }

  /**
   * A null mode skips the early ISOFORM acceptance in determineAnswer. It still accepts isoforms
   * in the final branch, and the null mode is also passed to getMoleculeHash.
   */
  public static InternalAnswer determineAnswer(
      ElementTree token,
      ElementTree requiredMolecule) {
    return determineAnswer(null, token, requiredMolecule);
  }

  /**
   * At least one required molecule must be passed, since the first is read unconditionally. Every
   * check uses only that first molecule, except the EXACT_MATCH equivalence loop near the end,
   * which tries each required molecule in turn.
   */
  public static InternalAnswer determineAnswer(
      AnswerMode answerMode, ElementTree token, ElementTree... requiredMolecules) {
    // The hash is computed once, up front, so every result carries it, whether correct or not.
    String answerHash = String.valueOf(token.getMoleculeHash(answerMode));
    ElementTree requiredMolecule = requiredMolecules[0];
    // Check to see if the submitted molecule contains the same elements as the required one
    Multiset<Integer> expected = requiredMolecule.getAtomicNumberInstances();
    Multiset<Integer> actual = token.getAtomicNumberInstances();
    // Runs only when the element multisets differ, and reports the first of three cases in this
    // order. First, an element that is not a placeholder and is absent from the formula. Second,
    // an element with too few copies. Third, too many atoms overall.
    if (!expected.equals(actual)) {
      for (Integer number : actual) {
        if (!PeriodicTableRepo.isPlaceHolder(number) && !expected.contains(number)) {
          return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect skeletal structure. "
              + "There are elements included in your structure that are not present in the given molecular formula.");
        }
      }
      for (Integer number : expected) {
        // An element counts as missing whenever the submission has fewer copies of it, e.g. two
        // oxygens required and one drawn.
        if (!actual.contains(number) || actual.count(number) < expected.count(number)) {

          return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect skeletal structure. "
              + "Not all of the elements in the given molecular formula are included in your structure.");
        }
      }
      // Reached only after every required element is present in enough copies, so a larger size
      // means extra copies of allowed elements or extra placeholders. Example: expected {C,O,O}
      // and drawn {C,O,O,O} gives size 4 > 3.
      if (actual.size() > expected.size()) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect skeletal structure. "
            + "There are extra elements in your structure that are not present in the given molecular formula.");
      }
    }

    CentralElementType submittedCentralElementType = token.getCentralElementType();
    CentralElementType expectedCentralElementType = requiredMolecule.getCentralElementType();
    // Computed once and reused by every placement check below.
    boolean skelEqualsUnorder = requiredMolecule.skeletalStructuresEquivalent(token);
    if (submittedCentralElementType == CentralElementType.OUTER_ELEMENT
        && !skelEqualsUnorder) {
      return InternalAnswer.incorrect(answerHash, "Incorrect skeletal structure.");
    }

    // Check to see if both structures have the same type of central elements
    if (expectedCentralElementType == CentralElementType.SINGLE_CENTRAL_ELEMENT
        && submittedCentralElementType == CentralElementType.SINGLE_CENTRAL_ELEMENT) {
      // When both molecules have a single central element, each set is read for its first element.
      // The central atomic numbers are compared before outer placement, so a wrong centre is
      // reported even if the placement is also wrong.
      Element central = token.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).iterator().next();
      Element requiredCentral = requiredMolecule.get(CentralElementType.SINGLE_CENTRAL_ELEMENT).iterator().next();
      if (central.getAtomicNumber() != requiredCentral.getAtomicNumber()) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect " +
            "skeletal structure. The chosen central element in your structure is incorrect.");
      } else if (!skelEqualsUnorder){
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect " +
            "skeletal structure. The placement of the outer elements on your structure is incorrect.");
      }
    }
    // Counts mistakes as 1 for a wrong special central element, plus, for each atomic number among
    // the required outer-central elements, the gap in counts. Example: required outer-central
    // {C,C} and drawn {C,N} gives 1 mistake. N is not counted because only the required numbers
    // are iterated. If the centre is also wrong the total is 2, which gives the "multiple"
    // message.
    if (expectedCentralElementType == CentralElementType.SPECIAL_CENTRAL_ELEMENT
        && submittedCentralElementType == CentralElementType.SPECIAL_CENTRAL_ELEMENT) {
      Element requiredCentral = requiredMolecule.get(CentralElementType.SPECIAL_CENTRAL_ELEMENT).iterator().next();
      int mistakes = 0;
      Element submittedCentral = token.get(CentralElementType.SPECIAL_CENTRAL_ELEMENT).iterator().next();
      if (submittedCentral.getAtomicNumber() != requiredCentral.getAtomicNumber()) {
        mistakes += 1;
      }
      Set<Element> requiredOuterCentral = requiredMolecule.get(CentralElementType.OUTER_CENTRAL_ELEMENT);
      Set<Element> submittedOuterCentral = token.get(CentralElementType.OUTER_CENTRAL_ELEMENT);
      Multiset<Integer> requiredNumbers = ElementTree.getAtomicNumberMultiSet(requiredOuterCentral);
      Multiset<Integer> submittedNumbers = ElementTree.getAtomicNumberMultiSet(submittedOuterCentral);
      for (Multiset.Entry<Integer> entry : requiredNumbers.entrySet()) {
        int requiredCount = entry.getCount();
        int submittedCount = submittedNumbers.count(entry.getElement());
        if (requiredCount != submittedCount) {
          mistakes += Math.abs(requiredCount - submittedCount);
        }
      }
      if (mistakes == 1) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect "
            + "skeletal structure. One of the chosen central elements in your structure is incorrect.");
      } else if (mistakes > 1) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect "
            + "skeletal structure. You have chosen multiple incorrect central elements in your structure.");
      } else if (!skelEqualsUnorder) {
          return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect "
              + "skeletal structure. The placement of the outer elements on your structure is incorrect.");
        }
    }
    // Uses the same mistake counting as the special case, applied to the set of double central
    // elements and with no separate centre comparison.
    if (expectedCentralElementType == CentralElementType.DOUBLE_CENTRAL_ELEMENT
        && submittedCentralElementType == CentralElementType.DOUBLE_CENTRAL_ELEMENT) {
      // elements must match; their connections are checked by skeletalStructuresEquivalent
      Set<Element> requiredCentral = requiredMolecule.get(CentralElementType.DOUBLE_CENTRAL_ELEMENT);
      Set<Element> submittedCentral = token.get(CentralElementType.DOUBLE_CENTRAL_ELEMENT);
      Multiset<Integer> requiredNumbers = ElementTree.getAtomicNumberMultiSet(requiredCentral);
      Multiset<Integer> submittedNumbers = ElementTree.getAtomicNumberMultiSet(submittedCentral);
      int mistakes = 0;
      for (Multiset.Entry<Integer> entry : requiredNumbers.entrySet()) {
        int requiredCount = entry.getCount();
        int submittedCount = submittedNumbers.count(entry.getElement());
        if (requiredCount != submittedCount) {
          mistakes += Math.abs(requiredCount - submittedCount);
        }
      }
      if (mistakes == 1) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect "
            + "skeletal structure. One of the chosen central elements in your structure is incorrect.");
      } else if (mistakes > 1) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect "
            + "skeletal structure. You have chosen multiple incorrect central elements in your structure.");
      } else if (!skelEqualsUnorder) {
          return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect "
              + "skeletal structure. The placement of the outer elements on your structure is incorrect.");
        }
    }

    // Same-type molecules that passed the checks above continue, so only a mismatch of
    // central-element types fails here.
    if (expectedCentralElementType != submittedCentralElementType) {
      return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect "
          + "skeletal structure. Reconsider arrangement of elements.");
    }

    // 'Illegal' Molecule Checks
    for (Element limitEle : token) {

      // Hydrogen, atomic number 1, must carry exactly 2 valence electrons. The first offending
      // hydrogen in iteration order decides whether the "more" or the "less" message is returned.
      if (limitEle.getAtomicNumber() == 1) {

        if (limitEle.getValenceCountOnElement() > 2) {
          return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect structure. Hydrogen "
              + "cannot have more than 2 valence electrons due to the duet rule.");
        }

        if (limitEle.getValenceCountOnElement() < 2) {
          return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect structure. Hydrogen "
              + "cannot have less than 2 valence electrons due to the duet rule.");
        }
      }
    }

    //Octet rule violation check
    boolean isEven = (requiredMolecule.getTotalValenceCountA() % 2 == 0);
    // Atomic numbers 6 to 9 inclusive, carbon through fluorine, which are the only elements held
    // to a strict octet here.
    Range<Integer> ranges = Range.closed(6, 9);
    List<String> offendingElements = new ArrayList<>();
    List<String> messages = new ArrayList<>();

    // The octet check for carbon through fluorine runs only when the required molecule's total
    // valence count is even. Odd totals skip straight to the outer-element check.
    if (isEven) {
      // Collects every offender instead of stopping at the first one, with messages kept parallel
      // to names. InternalAnswer then reports the alphabetically first name, e.g.
      // ["Oxygen","Carbon"] reports Carbon.
      for (Element limitingEle : token) {
        if (limitingEle.getValenceCountOnElement() > 8 && ranges.contains(limitingEle.getAtomicNumber())) {
          offendingElements.add(limitingEle.getName());
          messages.add("You have submitted an incorrect structure due to a violation of the octet rule. "
              + "%s cannot have more than 8 valence electrons.");
        } else if (limitingEle.getValenceCountOnElement() < 8 && ranges.contains(limitingEle.getAtomicNumber())) {
          offendingElements.add(limitingEle.getName());
          messages.add("You have submitted an incorrect structure due to a violation of the octet rule. "
              + "%s cannot have less than 8 valence electrons.");
        }
      }
      if (!offendingElements.isEmpty()) {
        return InternalAnswer.incorrect(answerHash, messages, offendingElements);
      }
    }
    Collection<Element> outerEle = token.get(CentralElementType.OUTER_ELEMENT);
    offendingElements = new ArrayList<>();
    messages = new ArrayList<>();
    // Outer elements outside carbon through fluorine, excluding hydrogen, must also have exactly 8
    // valence electrons. This applies whatever the parity of the valence total.
    for (Element element : outerEle) {
      if (!ranges.contains(element.getAtomicNumber()) && 1 != element.getAtomicNumber()) {
        if (element.getValenceCountOnElement() > 8) {
          offendingElements.add(element.getName());
          messages.add("You have submitted an incorrect structure. %s has more than 8 valence electrons. "
              + "Outer elements besides hydrogen generally have 8 valence electrons in structures.");
        } else if (element.getValenceCountOnElement() < 8) {
          offendingElements.add(element.getName());
          messages.add("You have submitted an incorrect structure. %s has less than 8 valence electrons. "
              + "Outer elements besides hydrogen generally have 8 valence electrons in structures.");
        }
      }
    }

    if (!offendingElements.isEmpty()) {
      return InternalAnswer.incorrect(answerHash, messages, offendingElements);
    }

    // In ISOFORM mode an isoform of the first required molecule is accepted here, before the
    // valence and charge checks. A null mode does not take this shortcut.
    if (answerMode == AnswerMode.ISOFORM && requiredMolecule.isIsoform(token)) {
      return InternalAnswer.correct(answerHash, "You have drawn the correct structure.");
    }

    // Surplus or Deficiency of valence electrons
    int tokenVCount = token.getTotalValenceCountA();
    int reqVCount = requiredMolecule.getTotalValenceCountA();
    // Compares total valence counts of the whole structures.
    if (tokenVCount > reqVCount) {
      return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect structure with a surplus "
          + "number of valence electrons.");
    } else if (tokenVCount < reqVCount) {
      return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect structure with a deficient "
          + "number of valence electrons.");
    }

    // check if total formal charges are the same
    int tokenCharge = token.getSumFormalCharges();
    int reqCharge = requiredMolecule.getSumFormalCharges();
    // decorateInt prefixes positive sums with '+', so a drawn +1 against a neutral molecule reads
    // "+1". The required charge in the else branch is printed without a sign prefix.
    if (tokenCharge != reqCharge) {
      if (reqCharge == 0) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect structure. The total "
            + "charge on your submitted structure is " + decorateInt(tokenCharge) +
            " while there is no charge on the  given molecule.");
      } else {
        return InternalAnswer.incorrect(answerHash,"You have submitted an incorrect structure. The total "
            + "charge on your submitted structure is  " + decorateInt(tokenCharge)
            + " while the charge on the given molecule is " + reqCharge + ".");
      }
    }

    // The drawing fails unless both the sum of absolute formal charges and the largest single
    // absolute charge are no larger than the required molecule's. Example: required sum 2 and max
    // 1, drawn sum 2 and max 2, fails.
    int tokenAbsoluteCharge = token.getSumAbsoluteFormalCharges();
    int reqAbsoluteCharge = requiredMolecule.getSumAbsoluteFormalCharges();
    int tokenIndCharge = token.getMaxAbsoluteValueIndividualFormalCharge();
    int reqIndCharge = requiredMolecule.getMaxAbsoluteValueIndividualFormalCharge();
    // criteria: sum abs(fc) and max abs(fc) must be <= required molecule
    if (tokenAbsoluteCharge > reqAbsoluteCharge ||
        tokenIndCharge > reqIndCharge) {
      // When the required molecule has no formal charges, the shorter hint is used, without the
      // electronegativity advice.
      if (reqAbsoluteCharge == 0) {
        return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect structure. The formal "
            + "charges in your structure are not minimized. When correcting your structure, consider double "
            + "or triple covalent bonds to minimize formal charges.");
      }
      return InternalAnswer.incorrect(answerHash, "You have submitted an incorrect structure. The formal "
          + "charges in your structure are not minimized. When correcting your structure, consider double or "
          + "triple covalent bonds to minimize formal charges. More electronegative elements tend to prefer "
          + "negative formal charges while less electronegative elements prefer positive formal charges.");
    } else {
      // For a null mode this branch is the only place an isoform of the first required molecule is
      // accepted.
      if (answerMode == null || answerMode == AnswerMode.ISOFORM) {
        if (requiredMolecule.isIsoform(token)) {
          return InternalAnswer.correct(answerHash, "You have drawn the correct structure.");
        } else {
          return InternalAnswer.incorrect(answerHash, "You have submitted an unlikely resonance form of "
              + "the required molecule or have not followed the specific instructions of the problem. "
              + "When correcting your structure, consider that more electronegative elements tend to "
              + "prefer negative formal charges while less electronegative elements prefer positive "
              + "formal charges.");
        }
      } else {
        // EXACT_MATCH accepts the first required molecule that isEquivalent reports as matching.
        // If none matches but the drawing is an isoform of the first one, the message asks for a
        // different resonance structure.
        for (ElementTree requirement : requiredMolecules) {
          if (requirement.isEquivalent(token)) {
            return InternalAnswer.correct(answerHash, "You have drawn the correct structure.");
          }
        }
        if (requiredMolecule.isIsoform(token)) {
          return InternalAnswer.incorrect(answerHash, "You have submitted the same resonance structure given "
              + "in the problem. Please draw another equivalent resonance structure.");
        } else {
          return InternalAnswer.incorrect(answerHash, "You have submitted an unlikely resonance form of "
              + "the required molecule or have not followed the specific instructions of the problem. "
              + "When correcting your structure, consider that more electronegative elements tend to "
              + "prefer negative formal charges while less electronegative elements prefer positive "
              + "formal charges.");
        }
      }
    }
  }

  /**
   * Adds a '+' only to positive values: 2 gives "+2", 0 gives "0" and -1 gives "-1".
   */
  private static String decorateInt(int i) {
    if (i > 0) {
      return "+" + i;
    } else {
      return String.valueOf(i);
    }
  }

  /**
   * Immutable grading result. The message is either given directly or built from per-element
   * templates when offending element names are supplied.
   */
  private static class InternalAnswer {

    private final boolean correct;
    private final String answerHash;
    private final Collection<String> offendingElements;
    private final String message;

    /**
     * names and messages are parallel lists. names is sorted in place and kept as
     * offendingElements, so the caller's list is reordered. For a duplicate name, the later
     * template replaces the earlier one in the map.
     */
    public InternalAnswer(boolean correct, String answerHash, String message,
                          List<String> names, List<String> messages) {
      this.correct = correct;
      this.answerHash = answerHash;
      this.offendingElements = names;
      // A null or empty names list means the plain message is used unchanged.
      if (names != null && !names.isEmpty()) {
        Map<String, String> nameToMessageMap = new HashMap<String, String>();
        for (int i = 0; i < names.size(); i++) {
          nameToMessageMap.put(names.get(i), messages.get(i));
        }
        // Sorting makes the reported element the alphabetically first offender, independent of the
        // order in which elements were visited.
        Collections.sort(names);
        String messageTemplate = nameToMessageMap.get(names.iterator().next());
        // Passes the chosen template, the "%s" token and the chosen name to StringUtils.format to
        // build the final text.
        this.message = StringUtils.format(messageTemplate, "%s", names.iterator().next());
      } else {
        this.message = message;
      }
    }

    /**
     * Takes messages before names, the reverse of the constructor's parameter order.
     */
    public static InternalAnswer incorrect(String answerHash, List<String> messages, List<String> names) {
      return new InternalAnswer(false, answerHash, null, names, messages);
    }

    public static InternalAnswer incorrect(String answerHash, String message) {
      return new InternalAnswer(false, answerHash, message, null, null);
    }

    public static InternalAnswer correct(String answerHash, String message) {
      return new InternalAnswer(true, answerHash, message, null, null);
    }

    public String getAnswerHash() {
      return answerHash;

    }

    public boolean isCorrect() {
      return correct;
    }

    public String getMessage() {
      return message;
    }

    /**
     * Returns the sorted names list, or null for answers built from a plain message.
     */
    public Collection<String> getOffendingElements() {
      return offendingElements;

    }
  }
}
