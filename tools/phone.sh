#!/usr/bin/env bash
# The start: builds the app, then runs the phone stand-in (stubs/host/.../Phone.java), which starts the
# stand-in server and the app and reads user actions from standard input, one a line (README, "The start").
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt \
  -Dmdep.includeScope=test </dev/null >&2
exec java -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED org.junit.runner.JUnitCore com.melbelia.wantong.host.Phone
