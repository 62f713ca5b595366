/*
 * Two Robolectric checks that R and the app's resources agree. The first walks every nested class
 * of R by reflection and, for each field whose id resolves, compares the field's name with the
 * entry name and its class with the type name. The second scans every .java file under
 * src/main/java for R.type.name references and collects any whose id does not resolve. The scan
 * path is relative, so the tests must run from the module root.
 */
package com.obvelix.newfpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

	@Test
	public void everyFieldMatchesTheResourceTable() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int found = 0;
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field f : type.getDeclaredFields()) {
				int id = f.getInt(null);
				String name, kind;
				try {
					name = res.getResourceEntryName(id);
					kind = res.getResourceTypeName(id);
				} catch (Resources.NotFoundException e) {
					// Values that are not resource ids are skipped; only fields whose ids resolve
					// are compared and counted.
					continue;
				}
				// Dots in entry names become underscores in field names. For example, a style
				// "Theme.App" is the field Theme_App.
				assertEquals(type.getSimpleName() + "." + f.getName(), f.getName(), name.replace('.', '_'));
				assertEquals(type.getSimpleName() + "." + f.getName(), type.getSimpleName(), kind);
				found++;
			}
		}
		// Keeps the test from passing when no field was checked at all.
		assertTrue(found > 0);
	}

	@Test
	public void everyResourceTheCodeUsesExists() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// The lookbehind skips platform references and \b skips longer words that end in R. For
		// example, "android.R.id.text1" is ignored, while "R.id.btback" matches with the groups
		// "id" and "btback".
		Pattern use = Pattern.compile("(?<!android\\.)\\bR\\.(\\w+)\\.(\\w+)");
		List<String> missing = new ArrayList<>();
		int used = 0;
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = use.matcher(new String(Files.readAllBytes(p), "UTF-8"));
				while (m.find()) {
					// A name that has no field in R throws here and fails the test at once, before
					// the missing list is checked.
					int id = Class.forName(R.class.getName() + "$" + m.group(1)).getField(m.group(2)).getInt(null);
					used++;
					try {
						res.getResourceEntryName(id);
					} catch (Resources.NotFoundException e) {
						missing.add(m.group());
					}
				}
			}
		}
		// Guards against a pattern or path change that would quietly match almost no references.
		assertTrue(used > 100);
		// Comparing against an empty list makes the failure message show every missing reference.
		assertEquals(new ArrayList<String>(), missing);
	}
}
