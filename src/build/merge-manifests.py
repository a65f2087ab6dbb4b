"""Merges the AARs' manifests into the app's, as Android's build does: the components of each library's
<application> and its permissions join the app manifest unless the app already declares them.
usage: merge-manifests.py APP_MANIFEST OUT AAR_DIR..."""
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', 'http://schemas.android.com/tools')

app_path, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
app = ET.parse(app_path).getroot()
package = app.get('package')
application = app.find('application')
names = {e.get(A + 'name') for e in app.iter() if e.get(A + 'name')}
for lib in libs:
    try:
        text = open(lib + '/AndroidManifest.xml', encoding='utf-8').read()
    except OSError:
        continue
    root = ET.fromstring(text.replace('${applicationId}', package))
    for e in root:
        if e.tag in ('uses-permission', 'uses-feature') and e.get(A + 'name') not in names:
            app.insert(0, e)
            names.add(e.get(A + 'name'))
    lib_app = root.find('application')
    for e in (lib_app if lib_app is not None else []):
        if e.get(A + 'name') not in names:
            application.append(e)
            names.add(e.get(A + 'name'))
ET.ElementTree(app).write(out, encoding='utf-8', xml_declaration=True)
