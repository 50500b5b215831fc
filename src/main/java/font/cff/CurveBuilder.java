/*
 * Builds a path in the inherited segments list, where each run of Numbers is followed by the
 * PathSegment whose code applies to it. The constructor sets every field, then passes coords to a
 * PathSegmenter created with this builder. The helpers all append through addSegment. ensureStart
 * adds an opening code-13 point when the path is empty, and closePath adds a code-9 marker. The
 * line and curve helpers read their input in fixed-size groups and ignore a short tail.
 */
package font.cff;

import app.util.AppUtils;
import font.source.FontSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CurveBuilder extends PathBase {

	public final List<Object> coords;

	/**
	 * Start-point y that ensureStart uses when it is not told to take the first input value.
	 */
	public final float defaultValue;

	/**
	 * Added to the first input value when ensureStart uses that value as the start y.
	 */
	public final float offset;

	/**
	 * closePath acts only while this is positive.
	 */
	public int count = 0;

	public CurveBuilder(FontSource source, String name, String key, List coords, int defaultValue, int offset) {
		super(source, name, key);
		this.coords = coords;
		this.defaultValue = (float) defaultValue;
		this.offset = (float) offset;
		this.segments = new ArrayList<>();
		this.count = 0;
		// This call comes last, so every field it may read back through this builder is already
		// set.
		new PathSegmenter(this).segment(coords);
	}

	/**
	 * Splits the list into consecutive subList views of chunkSize and drops any remainder. Worked:
	 * 7 items with size 3 give [0,3) and [3,6), leaving out item 6. The views are backed by the
	 * input list, and a chunkSize of 0 throws ArithmeticException.
	 */
	public static ArrayList chunk(int chunkSize, List list) {
		int size = list.size() / chunkSize;
		ArrayList arrayList = new ArrayList(size);
		int index = 0;
		while (index < size) {
			int start = index * chunkSize;
			index++;
			arrayList.add(list.subList(start, index * chunkSize));
		}
		return arrayList;
	}

	/**
	 * Acts only on an empty path. With useFirst the start is (0, first value + offset) and the
	 * rest of the list is returned; otherwise the start is (0, defaultValue) and the whole list is
	 * returned. useFirst with an empty list throws from get(0).
	 */
	public final List ensureStart(ArrayList arrayList, boolean useFirst) {
		if (this.segments.isEmpty()) {
			if (useFirst) {
				addSegment(Arrays.asList(new Number[]{Float.valueOf(((float) 0) + 0.0f), Float.valueOf(((Number) arrayList.get(0)).floatValue() + this.offset)}), new PathSegment(13));
				return arrayList.subList(1, arrayList.size());
			}
			addSegment(Arrays.asList(new Number[]{Float.valueOf(((float) 0) + 0.0f), Float.valueOf(this.defaultValue)}), new PathSegment(13));
			return arrayList;
		}
		return arrayList;
	}

	/**
	 * Numbers go first and the marker after them, so each marker follows the values it applies to.
	 */
	public final void addSegment(List<Number> list, PathSegment pathSegment) {
		this.segments.addAll(list);
		this.segments.add(pathSegment);
	}

	public final void addSegments(List<List<Number>> list, PathSegment pathSegment) {
		for (List<Number> segmentValues : list) {
			addSegment(segmentValues, pathSegment);
		}
	}

	/**
	 * One value per segment, switching between code 6 and code 7 each time; [a, b, c] starting
	 * horizontal gives a/6, b/7, c/6.
	 */
	public final void addLineSegments(ArrayList arrayList, boolean horizontal) {
		List remaining = arrayList;
		while (!remaining.isEmpty()) {
			addSegment(remaining.subList(0, 1), new PathSegment(horizontal ? 6 : 7));
			remaining = remaining.subList(1, remaining.size());
			horizontal = !horizontal;
		}
	}

	/**
	 * Reads four values per curve, or five when exactly five remain; the fifth fills a slot that
	 * is otherwise 0. Each curve gets six numbers and code 8, and the direction alternates.
	 * Worked: nine values starting horizontal give [1,0,2,3,0,4], then the last five vertical give
	 * [0,5,6,7,8,9].
	 */
	public final void addCurveSegments(ArrayList arrayList, boolean z) {
		boolean horizontal = z;
		List remaining = arrayList;
		while (remaining.size() >= 4) {
			boolean hasExtra = remaining.size() == 5;
			if (horizontal) {
				addSegment(Arrays.asList(new Number[]{(Number) remaining.get(0), Integer.valueOf(0), (Number) remaining.get(1), (Number) remaining.get(2), hasExtra ? (Number) remaining.get(4) : 0, (Number) remaining.get(3)}), new PathSegment(8));
			} else {
				addSegment(Arrays.asList(new Number[]{0, (Number) remaining.get(0), (Number) remaining.get(1), (Number) remaining.get(2), (Number) remaining.get(3), hasExtra ? (Number) remaining.get(4) : 0}), new PathSegment(8));
			}
			remaining = remaining.subList(hasExtra ? 5 : 4, remaining.size());
			horizontal = !horizontal;
		}
	}

	/**
	 * Unlike addCurveSegments, the direction never changes and the extra value comes first. After
	 * a five-value group the remaining size is a multiple of four, so only the first group can
	 * have one. Worked: [e,a,b,c,d] horizontal gives [a,e,b,c,d,0].
	 */
	public final void addHvCurves(ArrayList arrayList, boolean horizontal) {
		List remaining = arrayList;
		while (remaining.size() >= 4) {
			// A leading odd value is an extra offset for the first curve
			boolean hasExtra = remaining.size() % 4 == 1;
			if (horizontal) {
				addSegment(Arrays.asList(new Number[]{(Number) remaining.get(hasExtra ? 1 : 0), hasExtra ? (Number) remaining.get(0) : 0, (Number) remaining.get(hasExtra ? 2 : 1), (Number) remaining.get(hasExtra ? 3 : 2), (Number) remaining.get(hasExtra ? 4 : 3), 0}), new PathSegment(8));
			} else {
				addSegment(Arrays.asList(new Number[]{hasExtra ? (Number) remaining.get(0) : 0, (Number) remaining.get(hasExtra ? 1 : 0), (Number) remaining.get(hasExtra ? 2 : 1), (Number) remaining.get(hasExtra ? 3 : 2), 0, (Number) remaining.get(hasExtra ? 4 : 3)}), new PathSegment(8));
			}
			remaining = remaining.subList(hasExtra ? 5 : 4, remaining.size());
		}
	}

	public final void closePath() {
		PathSegment pathSegment = null;
		if (this.count > 0) {
			// Casts the last entry to PathSegment, so the path must end with a marker at this
			// point.
			pathSegment = (PathSegment) AppUtils.fromEnd(1, this.segments);
		}
		PathSegment closeSegment = new PathSegment(9);
		// A close marker is added unless the last entry already equals one by equals, so calling
		// this twice adds only one.
		if (pathSegment != null && !closeSegment.equals(pathSegment)) {
			addSegment(Collections.emptyList(), closeSegment);
		}
	}
}
